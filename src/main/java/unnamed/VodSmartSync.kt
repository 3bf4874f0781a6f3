package unnamed

import com.zallafen.iptv.feature.vod.impl.VodViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class VodSmartSync(private val viewModel: VodViewModel) {
    /**
     * Every failure is swallowed, so callers never see an exception and a failed step never stops
     * the later ones.
     */
    suspend fun smartSync() {
        try {
            // Number of items stored before syncing
            val count = viewModel.repository.getCount().first()

            // Run both refreshes in parallel and wait until both are done
            coroutineScope {
                // Each child catches its own errors, so one failing refresh doesn't cancel its
                // sibling or the scope.
                launch { try { viewModel.repository.syncCategories() } catch (e: Exception) { } }
                
                launch { 
                    try { viewModel.repository.syncLatest() } catch (e: Exception) { } 
                }
            }

            try {
            // Full sync when nothing is stored yet and the "all" type is selected
            if (viewModel.selectedType == "all" && count == 0) {
                // Uses the count read before the refreshes ran.
                viewModel.repository.syncStreams()
            }
            } catch (e: Exception) { }

        } catch (e: Exception) {
        }
    }
}
