/*
 * Runs one dashboard data sync while syncingState is true and ignores any sync failure.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import kotlinx.coroutines.delay

class ManualRefresh(private val viewModel: DashboardViewModel) {
    suspend operator fun invoke() {
        this.viewModel.syncingState.value = true
        val start = System.currentTimeMillis()

        try {
            this.viewModel.syncDataUseCase()
        } catch (e: Exception) {
        }

        // Keep the refresh indicator up for at least 900 ms
        val elapsed = System.currentTimeMillis() - start
        // For example, a 300 ms sync waits another 600 ms, and a sync of 900 ms or more clears the
        // flag at once.
        if (elapsed < 900L) {
            delay(900L - elapsed)
        }

        this.viewModel.syncingState.value = false
    }

}
