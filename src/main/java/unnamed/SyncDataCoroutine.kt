/*
 * Refreshes series data: categories are synced first, then a full series sync starts concurrently
 * in the given scope. In "all" mode a second full sync is awaited; otherwise only the selected
 * category is recorded and synced, unless it is one of three listed ids. Every exception is
 * swallowed, so callers get no failure signal.
 */
package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SyncDataCoroutine(private val model: SeriesViewModel) {
    suspend fun syncData(scope: CoroutineScope) {
        try {
            model.seriesRepository.syncCategories()
            val remoteRefresh = scope.async { model.seriesRepository.syncSeries() }
            if (model.contentMode == "all") {
                val catLoad = scope.async { model.seriesRepository.syncSeries() }
                catLoad.await()
            } else {
                model.fetchedCategoryIds.clear()
                val selectedCat = model._selectedCategoryId.value
                if (selectedCat != null && selectedCat !in listOf("latest", "favorites", "recently")) {
                    model.fetchedCategoryIds.add(selectedCat)
                    try { model.seriesRepository.syncSeriesByCategory(selectedCat) } catch (e: Exception) {}
                }
            }
            remoteRefresh.await()
        } catch (e: Exception) {}
    }
}
