/*
 * Runs a full stream sync for the VOD view model and keeps isFullSyncing true only while it runs.
 * allCategoriesLoaded is set only when the sync succeeds.
 */
package unnamed

import com.zallafen.iptv.feature.vod.impl.VodViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class KickOffFullCatalogSync(private val viewModel: VodViewModel,) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isFullSyncing.value = true
        try {
            viewModel.repository.syncStreams()
            viewModel.allCategoriesLoaded.value = true
        } catch (e: CancellationException) {
            // The flag is cleared here because rethrowing skips the final reset, and cancellation
            // must still propagate.
            viewModel.isFullSyncing.value = false
            throw e
        } catch (e: Exception) {
            // Sync failures are ignored; the loading flag is cleared below.
        }
        viewModel.isFullSyncing.value = false
    }
}
