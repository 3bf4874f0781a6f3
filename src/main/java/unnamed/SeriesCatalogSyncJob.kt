package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesViewModel
import kotlinx.coroutines.CancellationException

/** Runs the full catalog sync and marks the catalog as loaded. */
suspend fun kickOffFullCatalogSyncIfNeeded(viewModel: SeriesViewModel) {
    viewModel._isFullSyncing.value = true
    try {
        viewModel.seriesRepository.syncSeries()
        // Set only when the sync returns without throwing.
        viewModel._allCategoriesLoaded.value = true
    } catch (e: CancellationException) {
        // Cleared before passing the cancellation on to the caller.
        viewModel._isFullSyncing.value = false
        throw e
    } catch (_: Exception) {
        // ignored
    }
    // Cleared whether or not the sync threw.
    viewModel._isFullSyncing.value = false
}
