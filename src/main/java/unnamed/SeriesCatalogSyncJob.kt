package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesViewModel

/** Runs the full catalog sync and marks the catalog as loaded. */
suspend fun kickOffFullCatalogSyncIfNeeded(viewModel: SeriesViewModel) {
    viewModel._isFullSyncing.value = true
    try {
        viewModel.seriesRepository.syncSeries()
        // Set only when the sync returns without throwing.
        viewModel._allCategoriesLoaded.value = true
    } catch (_: Exception) {
        // ignored
    }
    // Cleared whether or not the sync threw.
    viewModel._isFullSyncing.value = false
}
