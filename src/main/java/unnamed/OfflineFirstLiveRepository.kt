/*
 * Serves live channels and their categories from the local Room DAOs and refreshes those tables
 * from one of two backends: a Stalker portal when the Stalker session is active, otherwise the
 * Xtream API. Read methods return DAO flows mapped to model objects, so they keep emitting as
 * syncs write new rows. Every Stalker call first runs the auth handshake and then needs the
 * session's last successful endpoint; without an endpoint the call stops early. Full stream syncs
 * are serialized through a mutex and a shared completion timestamp. Connection checks and expiry
 * lookups branch on the active backend in the same way.
 */
package unnamed

import android.database.sqlite.SQLiteException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.CategoryType
import com.zallafen.iptv.core.model.LiveStream
import com.zallafen.iptv.core.network.XtreamApiService
import com.zallafen.iptv.core.network.model.NetworkAuthResponse
import com.zallafen.iptv.core.network.stalker.StalkerApiService
import com.zallafen.iptv.core.network.stalker.StalkerAuth
import com.zallafen.iptv.core.network.stalker.StalkerAuthEngine
import com.zallafen.iptv.core.network.stalker.StalkerGenre
import com.zallafen.iptv.core.network.stalker.StalkerSession
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Offline-First Pattern:
 * 1. UI always reads from Room (Single Source of Truth).
 * 2. Network refresh happens separately via syncStreams().
 */
class OfflineFirstLiveRepository @Inject constructor(
    internal val xtreamApi: XtreamApiService,
    private val stalkerApi: StalkerApiService,
    private val stalkerAuthEngine: StalkerAuthEngine,
    internal val stalkerSession: StalkerSession,
    private val categoryDao: CategoryDao,
    internal val liveStreamDao: LiveStreamDao,
) : LiveRepository {

    /**
     * Wall-clock millis when the last full sync completed; 0 until one has finished. Read and
     * written only inside syncMutex.
     */
    @Volatile private var lastSyncTime: Long = 0L
    /**
     * Ensures at most one LiveStreamsSyncJob runs at a time from this repository.
     */
    private val syncMutex = Mutex()

    override fun getCount(): Flow<Int> = liveStreamDao.getCount()

    override fun getCategoryState(query: String): Flow<List<LiveStream>> {
        return liveStreamDao.searchByName(query).map { list -> list.map { it.toLiveStream() } }
    }

    /**
     * Returns false on any exception and when the Stalker endpoint is missing; an empty Stalker
     * result still returns true. Rows are upserted, so streams of other categories stay in place.
     */
    override suspend fun syncStreamsByCategory(categoryId: String): Boolean {
        return try {
            if (stalkerSession.isActive()) {
                val auth = stalkerAuthEngine.ensureHandshake()
                val endpoint = stalkerSession.getLastSuccessfulEndpoint() ?: return false
                // Starts sortOrder at 0 with a fresh seen-id set, so duplicates are dropped only
                // within this category.
                val pageItems = fetchStalkerChannels(endpoint, auth, categoryId, 0, HashSet())
                if (pageItems.isNotEmpty()) {
                    liveStreamDao.upsertAll(pageItems)
                }
            } else {
                val streams = xtreamApi.getLiveStreams("get_live_streams", categoryId)
                // sortOrder follows the position in the response; a missing stream id becomes 0
                // and missing text fields become empty strings.
                val entities = streams.mapIndexed { index, s ->
                    LiveStreamEntity(
                        id = s.streamId ?: 0,
                        name = s.name ?: "",
                        streamIcon = s.streamIcon ?: "",
                        epgChannelId = s.epgChannelId ?: "",
                        categoryId = s.categoryId ?: "",
                        isAdult = s.isAdult == "1",
                        sortOrder = index,
                    )
                }
                liveStreamDao.upsertAll(entities)
            }
            true
        } catch (_: Exception) {
            false
        }
    }

    override fun getStreams(categoryId: String?): Flow<List<LiveStream>> {
        val source = if (categoryId != null) {
            liveStreamDao.getByCategory(categoryId)
        } else {
            liveStreamDao.getAll()
        }
        return source
            .map { it.map { s -> s.toLiveStream() } }
            .retryWhen { cause, attempt ->
                val shouldRetry = (cause is IllegalStateException || cause is SQLiteException) && attempt < 6
                if (shouldRetry) {
                    delay(minOf(2000L, (attempt + 1) * 300))
                }
                shouldRetry
            }
            .catch {
                // Reached for any other error or once the retries run out; emits one empty list
                // and then completes.
                emit(emptyList())
            }
    }

    override fun observeCategories(): Flow<List<Category>> =
        categoryDao.getByType("LIVE").map { list -> list.map { it.toCategory() } }

    override fun getStreamsByIds(ids: List<Int>): Flow<List<LiveStream>> {
        // An empty id list yields a single empty list without querying the DAO.
        return if (ids.isEmpty()) flowOf(emptyList())
        else liveStreamDao.getByIds(ids).map { entities -> entities.map { it.toLiveStream() } }
    }

    @Suppress("ReturnCount")
    override suspend fun syncStreams() {
        // The time is taken before waiting on the lock. A call that queued behind a running sync
        // is skipped if that sync finished later: a request at 100 and a sync ending at 150 leave
        // lastSyncTime 150 >= 100, so it returns.
        val requestStartTime = System.currentTimeMillis()
        syncMutex.withLock {
            // Skip when a sync finished after this request was made.
            if (lastSyncTime >= requestStartTime) return
            withContext(Dispatchers.IO) {
                LiveStreamsSyncJob(this@OfflineFirstLiveRepository).run()
            }
            // Set only when the job returns normally; if it throws, the timestamp stays and the
            // next call syncs again.
            lastSyncTime = System.currentTimeMillis()
        }
    }

    override suspend fun checkConnection(): ConnectionState {
        // On Stalker, any handshake failure is reported as WRONG_CREDENTIALS, whatever its cause.
        if (stalkerSession.isActive()) {
            return try {
                stalkerAuthEngine.ensureHandshake()
                ConnectionState.OK
            } catch (_: Exception) {
                ConnectionState.WRONG_CREDENTIALS
            }
        }
        val response = try {
            xtreamApi.authenticate(emptyMap())
        } catch (_: Exception) {
            return ConnectionState.UNREACHABLE
        }
        // An exception while reading the response counts as UNREACHABLE, the same as a failed
        // request.
        return try {
            analyseAuthResponse(response)
        } catch (_: Exception) {
            ConnectionState.UNREACHABLE
        }
    }

    @Suppress("ReturnCount")
    private fun analyseAuthResponse(response: NetworkAuthResponse): ConnectionState {
        // The checks run in a fixed order, so the first match wins. An error text containing both
        // "EXPIRE" and "AUTH" gives EXPIRED. The substring test also matches longer words:
        // "UNAUTHORIZED" contains "AUTH". With no error words, a user info with auth 0 is rejected
        // and any other user info is OK.
        val error = response.error?.uppercase() ?: ""

        val status = response.userInfo?.status?.trim()?.uppercase() ?: ""

        if (error.contains("EXPIRE") || status == "EXPIRED") return ConnectionState.EXPIRED
        if (error.contains("BAN") || error.contains("DISABLED") || status == "BANNED" || status == "DISABLED") return ConnectionState.DISABLED
        if (error.contains("WRONG") || error.contains("INVALID") || error.contains("AUTH")) return ConnectionState.WRONG_CREDENTIALS
        if (response.userInfo?.auth == 0) return ConnectionState.WRONG_CREDENTIALS
        if (response.error != null && response.userInfo == null) return ConnectionState.WRONG_CREDENTIALS
        if (response.userInfo != null) return ConnectionState.OK

        return ConnectionState.WRONG_CREDENTIALS
    }

    override suspend fun getStreamById(streamId: Int): LiveStream? = liveStreamDao.getById(streamId)?.toLiveStream()

    // ── Stalker sync ──────────────────────────────────────────────────────────

    override suspend fun getPortalExpiry(): Long? {
        return try {
            // Xtream path: a blank or literal "null" expiry gives 0. A numeric value counts as
            // epoch seconds, so "1700" becomes 1700000. Other text goes through the date patterns.
            if (!stalkerSession.isActive()) {
                val expDate = xtreamApi.authenticate(emptyMap()).userInfo?.expDate
                if (expDate == null || expDate.isBlank() || expDate.equals("null", ignoreCase = true)) {
                    return 0L
                }
                val seconds = expDate.toLongOrNull() ?: return parseExpiryTimestamp(listOf(expDate))
                return if (seconds > 0L) seconds * 1000L else 0L
            }

            val auth = stalkerAuthEngine.ensureHandshake()
            // A missing endpoint gives null, as any exception does. The account fields are tried
            // in order, and the first one that parses gives the expiry.
            val endpoint = stalkerSession.getLastSuccessfulEndpoint() ?: return null
            val response = stalkerApi.getAccountInfo(
                url = endpoint,
                macCookie = auth.macCookie,
                authorization = "Bearer ${auth.token}",
            )
            val info = response.js
            parseExpiryTimestamp(
                listOfNotNull(
                    info?.end_date,
                    info?.expire_billing_date,
                    info?.phone,
                ),
            )
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Syncs live channels from a Stalker portal.
     */
    internal suspend fun syncStalkerChannels() {
        // All genres share seenIds, so a channel listed in several genres is kept only under the
        // first. baseIndex is the running total, so sortOrder continues across genres without
        // gaps.
        val auth = stalkerAuthEngine.ensureHandshake()
        val endpoint = stalkerSession.getLastSuccessfulEndpoint() ?: return
        val allEntities = mutableListOf<LiveStreamEntity>()
        val seenIds = HashSet<Int>()

        // Get all genres from the portal
        val genres = fetchStalkerGenres(endpoint, auth)

        // Fetch channels for ALL valid genres
        for (genre in genres) {
            val genreId = genre.id ?: continue
            val newChannels = fetchStalkerChannels(endpoint, auth, genreId, allEntities.size, seenIds)
            allEntities.addAll(newChannels)
        }

        // An empty result leaves the existing channel rows in place.
        if (allEntities.isNotEmpty()) {
            liveStreamDao.replaceAll(allEntities)
        }
    }

    private suspend fun syncStalkerCategories() {
        val auth = stalkerAuthEngine.ensureHandshake()
        val endpoint = stalkerSession.getLastSuccessfulEndpoint() ?: return

        // A null or blank title falls back to the genre id.
        fun titleOrId(id: String, title: String?): String = title?.takeIf { !it.isBlank() } ?: id

        val genres = fetchStalkerGenres(endpoint, auth)
        val known = genres.mapNotNull { genre ->
            val id = genre.id?.takeIf { !it.isBlank() } ?: return@mapNotNull null
            CategoryEntity(
                id = id,
                name = titleOrId(id, genre.title),
                type = "LIVE",
                parentId = 0,
            )
        }
        // Called even when the list is empty, unlike the channel sync.
        categoryDao.replaceByType("LIVE", known)
    }

    override suspend fun syncCategories() {
        if (stalkerSession.isActive()) {
            syncStalkerCategories()
            return
        }

        // Exceptions from the Xtream call propagate to the caller.
        val networkCategories = xtreamApi.getLiveCategories("get_live_categories")
        val entities = networkCategories.map { it.toCategoryEntity(CategoryType.LIVE) }
        categoryDao.replaceByType("LIVE", entities)
    }

    private suspend fun fetchStalkerGenres(endpoint: String, auth: StalkerAuth): List<StalkerGenre> {
        val response = stalkerApi.getItvGenres(
            url = endpoint,
            macCookie = auth.macCookie,
            authorization = "Bearer ${auth.token}",
        )
        // A null genre list gives an empty list. The regex needs word boundaries, so "All
        // Channels" is dropped but "Football" is kept, because the "all" there has a letter before
        // it.
        return response.js?.filter { genre ->
            val id = genre.id
            val title = genre.title?.lowercase() ?: ""
            // Genres without an id, with id "*" or "0", or whose lowercased title contains the word
            // "all" are never synced as categories or channels.
            id != null && id != "*" && id != "0" && !Regex("\\ball\\b").containsMatchIn(title)
        } ?: emptyList()
    }

    private suspend fun fetchStalkerChannels(
        endpoint: String,
        auth: StalkerAuth,
        genreId: String,
        baseIndex: Int,
        seenIds: MutableSet<Int>,
    ): List<LiveStreamEntity> {
        val entities = mutableListOf<LiveStreamEntity>()
        var page = 1
        var totalLoaded = 0
        var channelIndex = baseIndex

        // Reads at most 250 pages. It stops on an empty page, once a positive total_items is
        // reached, or on any exception, and keeps whatever was already collected.
        while (page <= 250) {
            try {
                val response = stalkerApi.getItvOrderedList(
                    url = endpoint,
                    macCookie = auth.macCookie,
                    authorization = "Bearer ${auth.token}",
                    genre = genreId,
                    page = page,
                )

                val items = response.js?.data ?: emptyList()
                if (items.isEmpty()) break

                // Counts every item returned, including ones skipped below. With total_items 30
                // and 14 items per page, the totals are 14, 28 and then 42, so paging stops after
                // page 3.
                totalLoaded += items.size
                items.forEach { ch ->
                    val primaryCmd = ch.cmd?.takeIf { cmd -> !cmd.isBlank() }
                    val resolvedCmd = primaryCmd ?: ch.cmds?.firstOrNull()?.url?.takeIf { url -> !url.isBlank() }
                    if (resolvedCmd != null) {
                        // A non-numeric id is replaced by a position-based id: channelIndex 5
                        // gives 1000005.
                        val streamId = ch.id?.toIntOrNull() ?: (channelIndex + 1_000_000)
                        // add returns false for an id already seen, so the duplicate is dropped
                        // and channelIndex does not advance.
                        if (seenIds.add(streamId)) {
                            entities.add(
                                LiveStreamEntity(
                                    id = streamId,
                                    name = ch.name ?: "",
                                    streamIcon = ch.logo ?: "",
                                    epgChannelId = "",
                                    categoryId = genreId,
                                    stalkerCmd = resolvedCmd,
                                    isAdult = false,
                                    sortOrder = channelIndex,
                                ),
                            )
                            channelIndex++
                        }
                    }
                }

                val totalItems = response.js?.total_items ?: 0
                if (totalItems in 1..totalLoaded) break
                page++
            } catch (_: Exception) {
                break
            }
        }

        return entities
    }

    /**
     * Tries each value in order. The return inside the inline forEach exits the whole function, so
     * the first value that yields a result wins; null comes only when no value parses.
     */
    private fun parseExpiryTimestamp(values: List<String>): Long? {
        val formats = listOf(
            "MMMM d, yyyy, h:mm a",
            "MMMM d, yyyy",
            "MMM d, yyyy, h:mm a",
            "MMM d, yyyy",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
            "dd.MM.yyyy",
            "dd/MM/yyyy",
        )

        values.forEach { rawValue ->
            if (rawValue.isBlank()) return@forEach

            // Numeric values are epoch seconds.
            val seconds = rawValue.toLongOrNull()
            // Zero or negative seconds give 0 rather than null, so the values after it are never
            // tried.
            if (seconds != null) return if (seconds > 0L) seconds * 1000L else 0L

            formats.forEach { pattern ->
                try {
                    // Each pattern is tried in order with the US locale and lenient parsing; a
                    // parse failure just moves on to the next pattern.
                    val formatter = SimpleDateFormat(pattern, Locale.US).apply {
                        isLenient = true
                    }
                    val date = formatter.parse(rawValue.trim())
                    if (date != null) return date.time
                } catch (_: Exception) {
                }
            }
        }

        return null
    }

    // ── Xtream sync ───────────────────────────────────────────────────────────

    /**
     * Parses a single stream object of a get_live_streams response.
     */
    internal fun parseLiveStream(reader: JsonReader, sortIndex: Int, lastUpdated: Long): LiveStreamEntity {
        // Null, object, array and boolean values are consumed and read as "", which keeps the
        // reader aligned with the next name. Numbers come back as their text through nextString.
        fun readString(): String = when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                ""
            }
            JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> {
                reader.skipValue()
                ""
            }
            JsonToken.BOOLEAN -> {
                reader.nextBoolean()
                ""
            }
            else -> reader.nextString()
        }

        // A numeric string is parsed, and anything unparsable becomes 0. For a NUMBER token,
        // Gson's nextInt throws if the value is not an exact int, such as 1.5.
        fun readInt(): Int = when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                0
            }
            JsonToken.STRING -> reader.nextString().toIntOrNull() ?: 0
            JsonToken.NUMBER -> reader.nextInt()
            else -> {
                reader.skipValue()
                0
            }
        }

        // The reader must be positioned at this object's start. After endObject it sits on the
        // next array element, so the caller can keep reading.
        reader.beginObject()
        var name = ""
        var streamIcon = ""
        var epgChannelId = ""
        var categoryId = ""
        var streamId = 0
        var isAdult = false
        var tvArchive = false
        while (reader.hasNext()) {
            // Unknown keys are skipped and missing keys keep their defaults. is_adult and
            // tv_archive are true only for the text "1" or the number 1; a JSON boolean true reads
            // as "" and gives false.
            when (reader.nextName()) {
                "stream_id" -> streamId = readInt()
                "name" -> name = readString()
                "is_adult" -> isAdult = readString() == "1"
                "category_id" -> categoryId = readString()
                "epg_channel_id" -> epgChannelId = readString()
                "stream_icon" -> streamIcon = readString()
                "tv_archive" -> tvArchive = readString() == "1"
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // The caller's lastUpdated value is stored as this row's sync generation.
        return LiveStreamEntity(
            id = streamId,
            name = name,
            streamIcon = streamIcon,
            epgChannelId = epgChannelId,
            categoryId = categoryId,
            isAdult = isAdult,
            tvArchive = tvArchive,
            sortOrder = sortIndex,
            syncGen = lastUpdated,
        )
    }
}
