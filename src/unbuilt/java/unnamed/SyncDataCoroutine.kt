package unnamed

import com.zallafen.iptv.feature.series.impl.SeriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SyncDataCoroutine(private val model: SeriesViewModel) {
    suspend fun syncData(scope: CoroutineScope) {
        try {
            model.seriesRepository.prepare()
            val remoteRefresh = scope.async { model.seriesRepository.syncSeries() }
            if (model.filter == "all") {
                val catLoad = scope.async { model.seriesRepository.syncSeries() }
                catLoad.await()
            } else {
                model.activeCategories.clear()
                val selectedCat = model.selectedCategory.value
                if (selectedCat != null && selectedCat !in listOf("latest", "favorites", "recently")) {
                    model.activeCategories.add(selectedCat)
                    try { model.seriesRepository.syncSeriesByCategory(selectedCat) } catch (e: Exception) {}
                }
            }
            remoteRefresh.await()
        } catch (e: Exception) {}
    }
}
