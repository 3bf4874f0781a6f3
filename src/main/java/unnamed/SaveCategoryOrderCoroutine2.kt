package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesViewModel

/**
 * Saves the order of the series categories.
 */
class SaveCategoryOrderCoroutine2(
    private val viewModel: SeriesViewModel,
    private val categoryOrder: List<String>
) {
    suspend fun run() {
        // The list is stored unchanged under the "series" key.
        viewModel.userPreferences.setCategoryOrder("series", categoryOrder)
    }
}
