/*
 * Locks the given category under the "series" section of user preferences when invoked.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesViewModel

class LockCategoryCoroutine(private val model: SeriesViewModel, private val categoryId: String) : suspend () -> Unit {
    override suspend operator fun invoke() {
        model.userPreferences.lockCategory("series", categoryId)
    }
}
