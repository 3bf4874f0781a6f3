package unnamed

import com.zallafen.iptv.feature.live.impl.DashboardViewModel

/**
 * Suspends until the content filter refresh completes or throws.
 */
internal suspend fun DashboardViewModel.onAppResumedCoroutine() {
    try {
        this.syncDataUseCase.syncStreamsInBackground()
    } catch (e: Exception) {
        // failures while refreshing on resume are ignored
    }
}
