/*
 * Supplies VOD movies and categories from either a Stalker portal session or an Xtream API,
 * choosing the backend on each call from stalkerSession.isActive, and stores results in Room
 * through the category and stream DAOs. Sync methods fetch from the active backend and write rows,
 * while read methods return DAO Flows mapped to models, except real Stalker categories, which are
 * streamed from the portal. Two in-memory stores are shared: streamsState, which feeds getLatest,
 * and streamCache, which getStreamById checks before the database. clearCache empties both.
 * syncStreams is serialized by syncMutex and skips work when lastSyncTime is already at or past
 * the call's start time.
 */
package unnamed

import android.database.sqlite.SQLiteException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.database.entity.VodStreamEntity
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.CategoryType
import com.zallafen.iptv.core.model.TmdbInfo
import com.zallafen.iptv.core.model.VodInfo
import com.zallafen.iptv.core.model.VodStream
import com.zallafen.iptv.core.network.XtreamApiService
import com.zallafen.iptv.core.network.stalker.StalkerApiService
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine
import com.zallafen.iptv.core.network.stalker.StalkerSession
import javax.inject.Inject
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Offline-first VodRepository whose sync calls depend on stalkerSession state, so the same method
 * can hit different servers from one call to the next.
 */
class OfflineFirstVodRepository @Inject constructor(
    val api: XtreamApiService,
    val stalkerApi: StalkerApiService,
    val stalkerAuthEngine: StalkerAuthEngine,
    val stalkerSession: StalkerSession,
    val categoryDao: CategoryDao,
    val vodStreamDao: VodStreamDao,
) : VodRepository {

    /**
     * Holds the last non-empty list published by syncLatest or syncStreams. getLatest shows it
     * instead of database rows while it is non-empty.
     */
    val streamsState = MutableStateFlow<List<VodStream>>(emptyList())
    /**
     * Keyed by stream id and filled only by syncStreams. Entries stay until clearCache, so later
     * syncs add to earlier ones.
     */
    val streamCache = ConcurrentHashMap<Int, VodStream>()

    /**
     * Only syncStreams takes this lock, so concurrent syncStreams calls run one after another.
     */
    val syncMutex = Mutex()
    /**
     * Read and written inside syncMutex. If call B starts at 1000 while call A holds the lock and
     * A finishes at 1500, B sees 1500 >= 1000 and returns without syncing.
     */
    @Volatile var lastSyncTime = 0L

    // Nulls, arrays, objects and booleans become ""; anything else is read as text.
    private val JsonReader.readStringOrEmpty: String
        get() = when (peek()) {
            // nextNull consumes the token so the reader moves on to the next name.
            JsonToken.NULL -> { nextNull(); "" }
            // skipValue consumes the whole nested value, so the caller's loop stays aligned on the
            // next key.
            JsonToken.BEGIN_ARRAY, JsonToken.BEGIN_OBJECT -> { skipValue(); "" }
            JsonToken.BOOLEAN -> { nextBoolean(); "" }
            else -> nextString()
        }

    /**
     * Expects the reader to be positioned on an object's opening brace. position becomes sortOrder
     * and lastSyncAt becomes lastUpdated.
     */
    private fun JsonReader.parseVodStreamEntity(
        position: Int,
        lastSyncAt: Long
    ): VodStreamEntity {
        // Keys missing from the object keep these defaults: id 0 and empty strings.
        var streamId = 0
        var name = ""
        var streamIcon = ""
        var containerExtension = ""
        var categoryId = ""
        var rating = ""
        var added = ""

        beginObject()
        while (hasNext()) {
            // Keys not listed are skipped with skipValue. A repeated key overwrites the earlier
            // value.
            when (nextName()) {
                "stream_id" -> streamId = when (peek()) {
                    JsonToken.NULL -> { nextNull(); 0 }
                    // Numeric strings are accepted: "42" gives 42, and "abc" gives 0.
                    JsonToken.STRING -> nextString().toIntOrNull() ?: 0
                    JsonToken.NUMBER -> nextInt()
                    else -> { skipValue(); 0 }
                }
                "name" -> name = readStringOrEmpty
                "stream_icon" -> streamIcon = readStringOrEmpty
                "container_extension" -> containerExtension = readStringOrEmpty
                "category_id" -> categoryId = readStringOrEmpty
                "rating" -> rating = readStringOrEmpty
                "added" -> added = readStringOrEmpty
                else -> skipValue()
            }
        }
        // Consumes the closing brace, leaving the reader ready for the next array element.
        endObject()

        return VodStreamEntity(
            id = streamId,
            name = name,
            streamIcon = streamIcon,
            categoryId = categoryId,
            rating = rating,
            added = added,
            containerExtension = containerExtension,
            sortOrder = position,
            lastUpdated = lastSyncAt
        )
    }

    /**
     * Sync de películas Stalker: recorre hasta maxPages páginas de la categoría indicada,
     * omitiendo los ids ya presentes en seenIds, y se detiene al alcanzar total_items.
     */
    private suspend fun fetchStalkerLatestVod(
        categoryId: String,
        maxPages: Int,
        seenIds: HashSet<Int>
    ): List<VodStreamEntity> {
        // Auth is obtained before any request because every page needs auth.macCookie and
        // auth.token. Errors from the handshake are not caught here and reach the caller.
        val auth = stalkerAuthEngine.ensureHandshake()
        // Without a stored endpoint, no request is made and the result is empty.
        val endpoint = stalkerSession.getLastSuccessfulEndpoint() ?: return emptyList()
        val entities = mutableListOf<VodStreamEntity>()
        // Counts every returned item, including ones skipped for a missing cmd or a duplicate id,
        // so it tracks progress against total_items.
        var fetched = 0
        // Advances only for kept entities. It is used both as sortOrder and as the base of
        // synthetic ids.
        var position = 0

        for (page in 1..maxPages) {
            // A failed page request ends paging, and entities from earlier pages are still
            // returned.
            val resp = try {
                stalkerApi.getVodOrderedList(
                    endpoint, auth.macCookie, "Bearer " + auth.token,
                    category = categoryId, p = page
                )
            } catch (_: Exception) { break }

            // A missing js or data block ends paging the same way an empty page does.
            val data = resp.js?.data ?: break
            if (data.isEmpty()) break
            fetched += data.size

            for (item in data) {
                val cmd = item.cmd ?: continue
                if (cmd.isBlank()) continue
                // Items without a numeric id get a synthetic one based on their position.
                val rawVodId = item.id?.substringBefore(":")?.toIntOrNull() ?: (2000000 + position)
                // Ids come from the part before ":", so "12:34" gives 12, and a null id at
                // position 5 gives 2000005. add returns false for an id already in seenIds, so
                // only the first occurrence is kept.
                if (seenIds.add(rawVodId)) {
                    entities += VodStreamEntity(
                        id                 = rawVodId,
                        name               = item.name ?: item.o_name ?: "",
                        streamIcon         = item.screenshot_uri ?: "",
                        categoryId         = categoryId,
                        rating             = "",
                        added              = "",
                        containerExtension = "mp4",
                        sortOrder          = position,
                        stalkerCmd         = cmd,
                    )
                    position++
                }
            }

            // Evitar paginar más de lo necesario
            val totalItems = resp.js?.total_items ?: 0
            // total_items of 0 means unknown, so paging continues to maxPages. With a total of 25
            // and pages of 14, the loop continues after 14 items and stops after 28.
            if (totalItems in 1..fetched) break
        }
        return entities
    }

    /**
     * Comprueba si hay nuevas películas en "Últimos añadidos".
     * - Stalker: hasta 2 páginas de category_id="*".
     * - Xtream: get_vod_latest.
     */
    override suspend fun syncLatest(): Boolean {
        // The Stalker branch returns here. Any exception, including a database insert failure,
        // makes the result false.
        if (stalkerSession.isActive) {
            return try {
                // A fresh set means duplicates are removed only within this call.
                val entities = fetchStalkerLatestVod("*", 2, HashSet())
                if (entities.isNotEmpty()) {
                    vodStreamDao.insertMissing(entities)
                    // An empty fetch leaves the previous streamsState value in place.
                    streamsState.value = entities.map { it.toVodStream() }
                }
                true
            } catch (e: Exception) { false }
        }
        return try {
            val fresh = api.getVodLatest("get_vod_latest").map { it.toVodStreamEntity() }
            if (fresh.isNotEmpty()) {
                // An insert failure is ignored here, so the fresh list is still published and true
                // is returned, unlike the Stalker branch.
                try {
                    vodStreamDao.insertMissing(fresh)
                } catch (_: Exception) { }
                streamsState.value = fresh.map { it.toVodStream() }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun syncStreams() {
        // Taken before waiting on the lock, so a call queued behind a running sync can detect that
        // it was overtaken.
        val syncTime = System.currentTimeMillis()
        syncMutex.withLock {
            // Returning here also skips the lastSyncTime update.
            if (lastSyncTime >= syncTime) return@withLock
            withContext(Dispatchers.IO) {
                if (stalkerSession.isActive) {
                    // Stalker: "Últimos añadidos" (category_id="*")
                    try {
                        // Fetches up to 4 pages, against 2 in syncLatest. Cache, state and
                        // database are updated only when something was found.
                        val entities = fetchStalkerLatestVod("*", 4, HashSet())
                        if (entities.isNotEmpty()) {
                            vodStreamDao.insertMissing(entities)
                            val mapped = entities.map { it.toVodStream() }
                            mapped.forEach { streamCache[it.id] = it }
                            streamsState.value = mapped
                        }
                    } catch (e: Exception) {
                    }
                    // Leaves only the IO block. lastSyncTime is still updated below, even when the
                    // fetch failed.
                    return@withContext
                }
                // Xtream stream‑by‑stream
                try {
                    // Xtream results go only to memory here, not to Room. After each item the
                    // whole cache is re-published sorted by rating, descending.
                    api.getVodLatest("get_vod_latest").asSequence()
                        .map { it.toVodStreamEntity().toVodStream() }
                        .forEach { stream ->
                            streamCache[stream.id] = stream
                            streamsState.value = streamCache.values.sortedByDescending { it.rating }
                        }
                } catch (_: Exception) {}
            }
            // Set after the IO block whether or not the fetch succeeded, so failures also count as
            // a sync.
            lastSyncTime = System.currentTimeMillis()
        }
    }

    override suspend fun syncCategories() {
        // Xtream path has no try, so request and DAO errors propagate. replaceByType swaps every
        // "VOD" category row for the new list.
        if (!stalkerSession.isActive) {
            val catsResponse = api.getVodCategories("get_vod_categories")
            val entities = catsResponse.map { it.toCategoryEntity(CategoryType.VOD) }
            categoryDao.replaceByType("VOD", entities)
            return
        }
        // Stalker errors also propagate to the caller.
        val auth = stalkerAuthEngine.ensureHandshake()
        // With no endpoint, stored categories are left unchanged.
        val endpoint = stalkerSession.getLastSuccessfulEndpoint() ?: return
        val resp = stalkerApi.getVodCategories(endpoint, auth.macCookie, "Bearer " + auth.token)
        val entities = resp.js.orEmpty().mapNotNull { item ->
            val id = item.id?.takeIf { it.isNotBlank() && it != "*" && it != "0" } ?: return@mapNotNull null
            CategoryEntity(
                id           = id,
                name         = item.title?.takeIf { it.isNotBlank() } ?: id,
                parentId     = 0,
                type         = "VOD",
            )
        }
        categoryDao.replaceByType("VOD", entities)
    }

    /**
     * Emits a new mapped list each time the DAO's "VOD" rows change.
     */
    override fun observeCategories(): Flow<List<Category>> =
        categoryDao.getByType("VOD").map { entities -> entities.map { it.toCategory() } }

    /**
     * Streams por categoría.
     * - Stalker: lista ordenada del portal para la categoría.
     * - *, 0, latest, favorites, recently y Xtream: se obtienen desde Room (ya sincronizados por separado).
     */
    override fun getStreams(categoryId: String?): Flow<List<VodStream>> = when {
        // Only a real Stalker category is read from the portal, page by page (loadMoviesStream), and
        // is never stored in Room. The "*", "0", "latest", "favorites" and "recently" ids, and all
        // Xtream reads, come from Room.
        stalkerSession.isActive && !categoryId.isNullOrBlank() &&
            categoryId !in listOf("*", "0", "latest", "favorites", "recently") ->
            if (stalkerSession.isActive && !categoryId.isNullOrBlank() && categoryId != "*") {
                // The flow builder defers loadMoviesStream until collection, passing this
                // repository and the category id.
                flow { loadMoviesStream(this@OfflineFirstVodRepository, categoryId) }
            } else {
                getStreams(categoryId)
            }
        else -> {
            // A null id reads every row. Any non-null id, including "latest" or "favorites", is
            // passed to getByCategory.
            val query: Flow<List<VodStreamEntity>> =
                if (categoryId != null) vodStreamDao.getByCategory(categoryId)
                else vodStreamDao.getAll()
            query
                .map { it.map { entity -> entity.toVodStream() } }
                // Retry transient local DB errors with a capped backoff.
                .retryWhen { throwable: Throwable, attempt: Long ->
                    val shouldRetry = (throwable is IllegalStateException || throwable is SQLiteException) && attempt < 6
                    if (shouldRetry) {
                        // Attempt 0 waits 300 ms, attempt 1 waits 600 ms, and attempt 5 waits 1800
                        // ms.
                        val backoff = (300L * (attempt + 1)).coerceAtMost(2000L)
                        kotlinx.coroutines.delay(backoff)
                        true
                    } else {
                        false
                    }
                }
                .catch {
                    // Other errors, or retries running out, end the flow with a single empty list
                    // instead of an exception.
                    emit(emptyList())
                }
        }
    }

    override fun getStreamsByIds(ids: List<Int>): Flow<List<VodStream>> {
        // Returns an empty list without querying the database.
        if (ids.isEmpty()) return flowOf(emptyList())
        return vodStreamDao.getByIds(ids)
            .map { it.map { entity -> entity.toVodStream() } }
    }

    /** Sync manual por categoría (solo Xtream). */
    override suspend fun syncStreamsByCategory(categoryId: String?) {
        // Stalker sessions do nothing here. On Xtream, errors are swallowed and nothing is
        // written.
        if (stalkerSession.isActive) return
        try {
            // The API's order is stored as sortOrder, replacing whatever toVodStreamEntity set.
            val streams = api.getVodStreams("get_vod_streams", categoryId).mapIndexed { idx, dto ->
                dto.toVodStreamEntity().copy(sortOrder = idx)
            }
            vodStreamDao.upsertAll(streams)
        } catch (_: Exception) { }
    }

    override fun getCount(): Flow<Int> = vodStreamDao.getCount()
    /**
     * Re-emits when either source changes. A non-empty in-memory list wins, otherwise the DAO's
     * getLatest(25) rows are mapped.
     */
    override fun getLatest(): Flow<List<VodStream>> = combine(streamsState, vodStreamDao.getLatest(25)) { cache, latest ->
        if (cache.isNotEmpty()) cache else latest.map { it.toVodStream() }
    }
    override fun searchStreams(query: String): Flow<List<VodStream>> =
        vodStreamDao.searchByName(query).map { entities -> entities.map { it.toVodStream() } }
    /**
     * Checks the in-memory cache first and falls back to a database lookup on a miss.
     */
    override suspend fun getStreamById(streamId: Int): VodStream? =
        streamCache[streamId] ?: vodStreamDao.getById(streamId)?.toVodStream()

    /**
     * Always queries the Xtream API, whatever the session state, and request errors propagate.
     */
    override suspend fun getVodInfo(vodId: Int): VodInfo {
        val response = api.getVodInfo("get_vod_info", vodId)
        val movieInfo = response.movieData
        val tmdbDto = response.info

        val streamId = movieInfo?.streamId ?: 0
        // The info block's name is preferred over the movie data's name.
        val name = tmdbDto?.name
            ?: movieInfo?.name
            ?: ""
        // Image fallback order is movieImage, coverBig, cover, then the stream icon.
        val movieImage = tmdbDto?.movieImage
            ?: tmdbDto?.coverBig
            ?: tmdbDto?.cover
            ?: movieInfo?.streamIcon
            ?: ""

        // A backdrop may arrive as a string or as a list, in which case its first element is used.
        // A value starting with "/" is prefixed with the TMDB original-size image base, so
        // "/a.jpg" becomes that base followed by "/a.jpg".
        val tmdbInfo = tmdbDto?.let { dto ->
            val backdropUrl = when (val raw = dto.backdrop) {
                is String -> raw
                is List<*> -> raw.firstOrNull()?.toString() ?: ""
                else -> ""
            }.let { url ->
                when {
                    url.startsWith("http") -> url
                    url.startsWith("/") -> "https://image.tmdb.org/t/p/original$url"
                    url.isBlank() -> ""
                    else -> url
                }
            }
            // A blank plot falls back to description. releaseDate falls back to releaseDateAlt.
            TmdbInfo(
                backdrop = backdropUrl,
                coverImage = dto.movieImage ?: dto.coverBig ?: dto.cover ?: "",
                cast = dto.cast ?: "",
                director = dto.director ?: "",
                genre = dto.genre ?: "",
                plot = dto.plot?.takeIf { it.isNotBlank() } ?: dto.description ?: "",
                duration = dto.duration ?: "",
                releaseDate = dto.releaseDate ?: dto.releaseDateAlt ?: "",
                rating = dto.rating ?: "",
                youtubeTrailer = dto.youtubeTrailer ?: ""
            )
        }
        val result = VodInfo(
            streamId = streamId,
            name = name,
            containerExtension = movieInfo?.containerExtension ?: "",
            coverUrl = movieImage,
            tmdbInfo = tmdbInfo
        )
        // Writes a minimal row with category "0" and sortOrder 0 when the stream id is non-zero
        // and no row exists for vodId. Database errors are ignored, so the result is still
        // returned.
        try {
            if (result.streamId != 0 && vodStreamDao.getById(vodId) == null) {
                vodStreamDao.upsertAll(listOf(VodStreamEntity(
                    id = result.streamId, name = result.name, streamIcon = result.coverUrl,
                    categoryId = "0", rating = result.tmdbInfo?.rating ?: "0.0",
                    added = "", containerExtension = result.containerExtension,
                    sortOrder = 0, lastUpdated = System.currentTimeMillis()
                )))
            }
        } catch (_: Exception) { }
        return result
    }

    /**
     * Clears memory only. Room rows remain, so getLatest falls back to the database.
     */
    override fun clearCache() {
        streamCache.clear()
        streamsState.value = emptyList()
    }
}
