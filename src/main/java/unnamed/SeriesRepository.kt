package unnamed

import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.SeriesInfo
import kotlinx.coroutines.flow.Flow

/**
 * The series: Room is the source the screens read, the sync members fill it from the panel or the
 * Stalker portal (OfflineFirstSeriesRepository).
 */
interface SeriesRepository {
    suspend fun syncCategories()

    suspend fun syncSeries()

    suspend fun syncSeriesByCategory(categoryId: String?)

    fun observeCategories(): Flow<List<Category>>

    fun getSeries(categoryId: String?): Flow<List<Series>>

    fun getSeriesByIds(ids: List<Int>): Flow<List<Series>>

    suspend fun getSeriesById(seriesId: Int): Series?

    fun getLatest(): Flow<List<Series>>

    fun searchSeries(query: String): Flow<List<Series>>

    fun getCount(): Flow<Int>

    suspend fun getSeriesInfo(seriesId: Int): SeriesInfo

    fun clearCache()
}
