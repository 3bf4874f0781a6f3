/*
 * Suspending action that toggles the bound series id among the favorite series in the view model's
 * user preferences.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesDetailViewModel

class ToggleFavoriteCoroutine(private val viewModel: SeriesDetailViewModel, private val seriesId: Int) {
    suspend operator fun invoke() {
        viewModel.userPreferences.toggleFavoriteSeries(seriesId)
    }
}
