package unnamed

import com.zallafen.iptv.feature.live.impl.DashboardViewModel

class DashboardSyncCoroutine(private val model: DashboardViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Any error skips this sync without surfacing it.
        try {
            val lastSync = model.userPreferences.getLastFullSyncAt()
            // Resync when never synced or the last sync is older than one hour
            if (lastSync == 0L || (System.currentTimeMillis() - lastSync) > 60 * 60 * 1000L) {
                model.syncDataUseCase.syncStreamsInBackground()
            }
        } catch (_: Exception) {
        }
    }
}
