package unnamed

import com.zallafen.iptv.feature.vod.impl.VodViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class KickOffFullCatalogSync(private val viewModel: VodViewModel,) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoadingMore.value = true
        try {
            viewModel.repository.syncStreams()
            viewModel.isAllSelected.value = true
        } catch (e: CancellationException) {
            viewModel.isLoadingMore.value = false
            throw e
        } catch (e: Exception) {
            // Sync failures are ignored; the loading flag is cleared below.
        }
        viewModel.isLoadingMore.value = false
    }
}
