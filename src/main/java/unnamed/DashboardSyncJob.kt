/*
 * Runs the dashboard sync use case, plus a background stream sync on forced refresh, ignoring
 * failures and holding the loading flags up for at least one second.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import kotlinx.coroutines.delay

/** Runs a sync, keeping the syncing flags set for at least one second. */
internal suspend fun syncData(viewModel: DashboardViewModel, forceRefresh: Boolean) {
    viewModel.mutableIsLoading.value = true
    if (forceRefresh) viewModel.syncingState.value = true

    val startTime = System.currentTimeMillis()
    try {
        viewModel.syncDataUseCase()
    } catch (_: Exception) {}

    if (forceRefresh) {
        try {
            viewModel.syncDataUseCase.syncStreamsInBackground()
        } catch (_: Exception) {}
    }

    val elapsed = System.currentTimeMillis() - startTime
    val minimumTime = 1000L
    // A sync that finishes in 300 ms waits another 700 ms before the flags clear.
    if (elapsed < minimumTime) delay(minimumTime - elapsed)

    viewModel.mutableIsLoading.value = false
    viewModel.syncingState.value = false
}
