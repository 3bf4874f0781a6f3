package unnamed

import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.CategoryType
import com.zallafen.iptv.core.model.Episode
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.SeriesDetails
import com.zallafen.iptv.core.model.SeriesInfo
import com.zallafen.iptv.core.network.XtreamApiService
import com.zallafen.iptv.core.network.stalker.StalkerApiService
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine
import com.zallafen.iptv.core.network.stalker.StalkerSession
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Offline-first like its live and VOD siblings: the screens read Room, the sync members fill it.
 * A Stalker portal's series carry their cmd, which SeriesEntity has no column for, so they are
 * read from the portal (collectSeriesStream) and kept in memory.
 */
class OfflineFirstSeriesRepository @Inject constructor(
    val api: XtreamApiService,
    val stalkerApi: StalkerApiService,
    val stalkerAuthEngine: StalkerAuthEngine,
    val stalkerSession: StalkerSession,
    val categoryDao: CategoryDao,
    val seriesDao: SeriesDao,
) : SeriesRepository {

    val seriesCache = ConcurrentHashMap<Int, Series>()
    val latestSeries = MutableStateFlow<List<Series>>(emptyList())

    val syncMutex = Mutex()
    @Volatile var lastSyncTime = 0L

    override suspend fun syncCategories() {
        if (!stalkerSession.isActive) {
            categoryDao.replaceByType("SERIES", api.getSeriesCategories("get_series_categories").map { it.toCategoryEntity(CategoryType.SERIES) })
            return
        }
        val auth = stalkerAuthEngine.ensureHandshake()
        val endpoint = stalkerSession.getLastSuccessfulEndpoint() ?: return
        val resp = stalkerApi.getVodCategories(endpoint, auth.macCookie, "Bearer " + auth.token, type = "series")
        val entities = resp.js.orEmpty().mapNotNull { item ->
            val id = item.id?.takeIf { it.isNotBlank() && it != "*" && it != "0" } ?: return@mapNotNull null
            CategoryEntity(id = id, name = item.title?.takeIf { it.isNotBlank() } ?: id, parentId = 0, type = "SERIES")
        }
        categoryDao.replaceByType("SERIES", entities)
    }

    /**
     * Xtream: every series into Room, then the rows this sync did not write are dropped. Stalker:
     * the first four pages of all series become the latest list.
     */
    override suspend fun syncSeries() {
        val syncTime = System.currentTimeMillis()
        syncMutex.withLock {
            // A sync that finished while this call waited counts for it too.
            if (lastSyncTime >= syncTime) return@withLock
            withContext(Dispatchers.IO) {
                if (stalkerSession.isActive) {
                    latestSeries.value = flow { collectSeriesStream("*", this) }.take(5).last()
                    return@withContext
                }
                val entities = api.getSeries("get_series", null).mapIndexed { index, dto ->
                    dto.toSeriesEntity().copy(sortOrder = index, syncGen = syncTime)
                }
                // An empty answer leaves the stored series, as deleteStale would drop them all.
                if (entities.isEmpty()) return@withContext
                seriesDao.upsertAll(entities)
                seriesDao.deleteStale(syncTime)
            }
            lastSyncTime = System.currentTimeMillis()
        }
    }

    /** Xtream only: a Stalker category is read from the portal in getSeries. */
    override suspend fun syncSeriesByCategory(categoryId: String?) {
        if (stalkerSession.isActive) return
        seriesDao.upsertAll(api.getSeries("get_series", categoryId).mapIndexed { index, dto -> dto.toSeriesEntity().copy(sortOrder = index) })
    }

    override fun observeCategories(): Flow<List<Category>> =
        categoryDao.getByType("SERIES").map { entities -> entities.map { it.toCategory() } }

    /**
     * A real Stalker category comes from the portal page by page; everything else from Room, with
     * transient database errors retried and any other failure ending in an empty list.
     */
    override fun getSeries(categoryId: String?): Flow<List<Series>> =
        if (stalkerSession.isActive && !categoryId.isNullOrBlank() && categoryId !in listOf("*", "0", "latest", "favorites", "recently")) {
            flow { collectSeriesStream(categoryId, this) }
        } else {
            SeriesFlow(if (categoryId != null) seriesDao.getByCategory(categoryId) else seriesDao.getAll())
                .retryWhen { cause, attempt -> SeriesRetryContinuation(cause, attempt) }
                .catch { SeriesErrorHandler(this, it) }
        }

    override fun getSeriesByIds(ids: List<Int>): Flow<List<Series>> =
        if (ids.isEmpty()) flowOf(emptyList()) else SeriesByIdsFlow(seriesDao.getByIds(ids))

    override suspend fun getSeriesById(seriesId: Int): Series? = seriesCache[seriesId] ?: seriesDao.getById(seriesId)?.toSeries()

    /** The in-memory latest list from a Stalker sync wins over the 25 newest rows in Room. */
    override fun getLatest(): Flow<List<Series>> = combine(latestSeries, seriesDao.getLatest(25), ::mergeSeries)

    override fun searchSeries(query: String): Flow<List<Series>> = SeriesListFlow(seriesDao.searchByName(query))

    override fun getCount(): Flow<Int> = seriesDao.getCount()

    override suspend fun getSeriesInfo(seriesId: Int): SeriesInfo {
        val response = api.getSeriesInfo("get_series_info", seriesId)
        val info = response.info
        val backdrop = when (val raw = info?.backdrop) {
            is String -> raw
            is List<*> -> raw.firstOrNull()?.toString() ?: ""
            else -> ""
        }
        val episodes = response.episodes.orEmpty().mapValues { (season, list) ->
            list.map { ep ->
                Episode(
                    id = ep.id?.toIntOrNull() ?: 0, episodeNum = ep.episodeNum?.toIntOrNull() ?: 0, title = ep.title ?: "",
                    containerExtension = ep.containerExtension ?: "", duration = ep.duration,
                    seasonNumber = ep.season?.toIntOrNull() ?: season.toIntOrNull() ?: 0,
                    plot = ep.info?.plot, releaseDate = ep.info?.releaseDate, thumbnail = ep.info?.movieImage,
                )
            }
        }
        return SeriesInfo(SeriesDetails(info?.name ?: "", info?.cover ?: "", backdrop, info?.cast ?: ""), episodes)
    }

    /** Only memory is cleared; Room rows stay. */
    override fun clearCache() {
        seriesCache.clear()
        latestSeries.value = emptyList()
    }
}
