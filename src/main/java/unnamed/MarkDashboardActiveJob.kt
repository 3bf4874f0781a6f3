package unnamed

import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Actualiza las preferencias del dashboard (con `false`) en el contexto de las preferencias;
 * los errores se ignoran.
 */
class MarkDashboardActiveJob(
    private val model: DashboardViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // Any exception from the write, cancellation included, is caught and dropped; run always
        // returns normally.
        runCatching {
            withContext(model.userPreferences.ioDispatcher) {
                model.userPreferences.setLastScreenWasLive(false)
            }
        }
    }

}
