/*
 * Persists the app's settings and per-user catalogue state in one Preferences DataStore, and
 * exposes them as flows, one-shot suspend getters and suspend setters. Every read goes through
 * dataStore.data, either mapped into a flow or taken once with first(). Every write is a
 * dataStore.edit transaction: some are written inline and some are passed through editWith as
 * separate transform objects. Lists and maps are packed into single string values with comma,
 * semicolon, colon, equals and pipe separators, and the companion parsers turn them back into
 * collections. Read-modify-write updates such as toggles and id:value entries read the old value
 * inside the same edit block, so they build on the latest stored state.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.security.SecureRandom
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Typed DataStore wrapper exposing stored preferences as flows.
 */
@Singleton
class UserPreferences @Inject constructor(
    val dataStore: DataStore<Preferences>
) {
    /**
     * Keeps this key in a nested scope because the public volumeOverrides flow property has the
     * same name; Keys.volumeOverrides names the key and the bare name names the flow.
     */
    private object Keys {
        val volumeOverrides = androidx.datastore.preferences.core.stringPreferencesKey("volume_overrides")
    }

    @JvmField val streamQuality = stringPreferencesKey("stream_quality")
    @JvmField val parentalPin = stringPreferencesKey("parental_pin")
    @JvmField val appLanguage = stringPreferencesKey("app_language")
    @JvmField val livePlayer = stringPreferencesKey("live_player")
    @JvmField val vodPlayer = stringPreferencesKey("vod_player")
    /**
     * This is an Int key, so getLastLiveChannelId returns null until setLastLiveChannelId has
     * stored a value.
     */
    @JvmField val lastLiveChannelId = intPreferencesKey("last_live_channel_id")
    @JvmField val lastLiveCategory = stringPreferencesKey("last_live_category")
    @JvmField val hiddenLiveCategories = stringPreferencesKey("hidden_live_categories")
    @JvmField val hiddenVodCategories = stringPreferencesKey("hidden_vod_categories")
    @JvmField val hiddenSeriesCategories = stringPreferencesKey("hidden_series_categories")
    @JvmField val favoriteChannels = stringPreferencesKey("favorite_channels")
    @JvmField val favoriteVod = stringPreferencesKey("favorite_vod")
    @JvmField val favoriteSeries = stringPreferencesKey("favorite_series")
    @JvmField val lockedLiveCategories = stringPreferencesKey("locked_live_categories")
    @JvmField val lockedVodCategories = stringPreferencesKey("locked_vod_categories")
    @JvmField val lockedSeriesCategories = stringPreferencesKey("locked_series_categories")
    @JvmField val categoryOrderLive = stringPreferencesKey("category_order_live")
    @JvmField val categoryOrderVod = stringPreferencesKey("category_order_vod")
    @JvmField val categoryOrderSeries = stringPreferencesKey("category_order_series")
    @JvmField val channelOrders = stringPreferencesKey("channel_orders")
    @JvmField val recentlyWatchedVod = stringPreferencesKey("recently_watched_vod")
    @JvmField val recentlyWatchedSeries = stringPreferencesKey("recently_watched_series")
    @JvmField val vodPlaybackPositions = stringPreferencesKey("vod_playback_positions")
    @JvmField val seriesPlaybackPositions = stringPreferencesKey("series_playback_positions")
    @JvmField val appWallpaper = stringPreferencesKey("app_wallpaper")
    @JvmField val liveAspectRatio = stringPreferencesKey("live_aspect_ratio")
    @JvmField val appFont = stringPreferencesKey("app_font")
    @JvmField val tmdbApiKeyCached = stringPreferencesKey("tmdb_api_key_cached")
    @JvmField val panelUrlCached = stringPreferencesKey("panel_url_cached")
    /**
     * Holds a System.currentTimeMillis() value written by saveTmdbApiKeyCached in the same edit as
     * the key.
     */
    @JvmField val tmdbApiKeyTimestamp = androidx.datastore.preferences.core.longPreferencesKey("tmdb_api_key_timestamp")
    @JvmField val versionBlocked = booleanPreferencesKey("version_blocked")
    @JvmField val vodWatchProgress = stringPreferencesKey("vod_watch_progress")
    @JvmField val seriesWatchProgress = stringPreferencesKey("series_watch_progress")
    @JvmField val seriesEpisodeProgress = stringPreferencesKey("series_episode_progress")
    @JvmField val seriesLastEpisode = stringPreferencesKey("series_last_episode")
    @JvmField val contentLoadingMode = stringPreferencesKey("content_loading_mode")
    @JvmField val cachedActivationStatus = stringPreferencesKey("cached_activation_status")
    @JvmField val activePlaylistId = stringPreferencesKey("active_playlist_id")
    @JvmField val lastBoundSource = stringPreferencesKey("last_bound_source")
    @JvmField val lastFullSyncAt = androidx.datastore.preferences.core.longPreferencesKey("last_full_sync_at")
    @JvmField val loadingModeOverrides = stringPreferencesKey("loading_mode_overrides") // "categoryId=mode;categoryId=mode"
    @JvmField val hasUserSetLoadingMode = booleanPreferencesKey("has_user_set_loading_mode")
    @JvmField val autoStart = booleanPreferencesKey("auto_start")
    @JvmField val launchToLive = booleanPreferencesKey("launch_to_live")
    @JvmField val resumeLastChannel = booleanPreferencesKey("resume_last_channel")
    @JvmField val lastScreenWasLive = booleanPreferencesKey("last_screen_was_live")
    @JvmField val deviceActivationKey = stringPreferencesKey("device_activation_key")
    @JvmField val liveCardMode = booleanPreferencesKey("live_card_mode")
    @JvmField val liveMoveType = booleanPreferencesKey("live_move_type")
    @JvmField val dashboardStyle = stringPreferencesKey("dashboard_style")

    /**
     * Kotlin initialises properties in declaration order, so every key field above is already
     * assigned when these constructors receive dataStore.data and this. A key declared below this
     * point would still be null if a constructor read it.
     */
    val languageFlow     = LanguageFlow(dataStore.data, this)
    val colorFlow        = ColorFlow(dataStore.data, this)
    val fillModePrefFlow = FillModePrefFlow(dataStore.data, this)
    val fontNameFlow     = FontNameFlow(dataStore.data, this)
    /**
     * first() suspends until DataStore has loaded, then returns the current snapshot. The result
     * is null when no channel was ever saved.
     */
    suspend fun getLastLiveChannelId(): Int? =
        dataStore.data.first()[lastLiveChannelId]

    val dashboardStyleFlow  = ProfileNameFlow(dataStore.data, this)

    val autoModePrefFlow        = AutoModePrefFlow(dataStore.data, this)
    val parentalPinFlow     = DefaultedStringFlow(dataStore.data, this)
    val flagFlow                = FlagFlow(dataStore.data, this)
    val booleanFlow             = BooleanFlow(dataStore.data, this)
    val playerEnginePrefFlow     = PlayerEnginePrefFlow(dataStore.data, this)
    val vodPlayerFlow           = PlayerNameFlow(dataStore.data, this)
    val lastLiveCategoryFlow          = StringValueFlow(dataStore.data, this)

    val seriesPlaybackPositionsFlow = LongMapFlow(dataStore.data, this)
    val liveAspectRatioFlow         = FillModePrefFlow(dataStore.data, this)
    val favoriteSeriesIdsFlow = ParsedIntSetFlow(dataStore.data, this)
    val hiddenLiveCategoriesFlow       = StringSetPrefFlowC(dataStore.data, this)
    val hiddenVodCategoriesFlow            = StringSetFlow(dataStore.data, this)
    val hiddenSeriesCategoriesFlow        = StringSetPrefFlowD(dataStore.data, this)
    val lockedLiveCategoriesFlow        = StringSetPrefFlowB(dataStore.data, this)
    val vodWatchProgressFlow      = IntFloatMapFlow(dataStore.data, this)
    // "seriesId:progress" pairs, as saveSeriesWatchProgress stores them.
    val seriesWatchProgressFlow: Flow<Map<Int, Float>> = dataStore.data.map { p ->
        parseCommaList(p[seriesWatchProgress]).filter { ":" in it }.associate {
            (it.substringBefore(":").toIntOrNull() ?: 0) to (it.substringAfter(":").toFloatOrNull() ?: 0f)
        }
    }
    val seriesEpisodeProgressFlow = NestedFloatMapFlow(dataStore.data, this)
    val seriesLastEpisodeFlow     = IntMapFlow(dataStore.data, this)
    /**
     * Has no default, so subscribers get null until a status has been stored under this key.
     */
    val cachedActivationStatusFlow  = dataStore.data.map { it[cachedActivationStatus] }
    val activePlaylistFlow          = EmptyStringFlow(dataStore.data, this)
    /**
     * Missing values map to a default here: an empty string, 0L and false on the next lines.
     */
    val lastBoundSourceFlow         = dataStore.data.map { it[lastBoundSource] ?: "" }
    val lastFullSyncFlow            = dataStore.data.map { it[lastFullSyncAt] ?: 0L }
    /**
     * Parses the whole stored string again on every DataStore emission, using the same parser as
     * getLoadingModeOverride.
     */
    val loadingModeOverridesFlow    = dataStore.data.map { parseKeyValueMap(it[loadingModeOverrides]) }
    val hasUserSetLoadingModeFlow   = dataStore.data.map { it[hasUserSetLoadingMode] ?: false }

    val autoStartFlow = AutoStartFlow(dataStore.data, this)

    val launchToLiveFlow = FlagFlow(dataStore.data, this)

    /**
     * Returns an empty string, not null, when no playlist has been chosen.
     */
    suspend fun getActivePlaylistId(): String = dataStore.data.first()[activePlaylistId] ?: ""

    suspend fun isAutoStartEnabled(): Boolean =
        dataStore.data.first()[autoStart] ?: false

    suspend fun getPanelUrlCached(): String? =
        dataStore.data.first()[panelUrlCached]

    suspend fun getTmdbApiKeyCached(): String? =
        dataStore.data.first()[tmdbApiKeyCached]

    suspend fun getTmdbApiKeyTimestamp(): Long =
        dataStore.data.first()[tmdbApiKeyTimestamp] ?: 0L

    suspend fun isVersionBlocked(): Boolean =
        dataStore.data.first()[versionBlocked] ?: false

    suspend fun getLastFullSyncAt(): Long =
        dataStore.data.first()[lastFullSyncAt] ?: 0L

    suspend fun getLastBoundSource(): String =
        dataStore.data.first()[lastBoundSource] ?: ""

    /**
     * The whole override string is parsed on each call. The result is null when the id is absent,
     * or when its entry had a blank key or value and was dropped by parseKeyValueMap.
     */
    suspend fun getLoadingModeOverride(categoryId: String): String? {
        val raw = dataStore.data.first()[loadingModeOverrides]
        return parseKeyValueMap(raw)[categoryId]
    }

    // Returns the stored 6-digit key, generating and saving a new one if none is set
    suspend fun getOrCreateDeviceActivationKey(): String {
        val existing = dataStore.data.first()[deviceActivationKey]
        // A blank stored value counts as missing, so it is replaced rather than returned.
        if (!existing.isNullOrBlank()) return existing
        // The range is inclusive and starts at 100000, so the key always has six digits and never
        // a leading zero. For example, a draw of 482913 is stored as "482913".
        val key = (100000..999999).random(SecureRandom().asKotlinRandom()).toString()
        // The read above and this write are separate DataStore transactions.
        dataStore.edit { it[deviceActivationKey] = key }
        return key
    }

    /**
     * Both keys change in one edit, so any later read sees the new mode together with
     * hasUserSetLoadingMode = true.
     */
    suspend fun setContentLoadingMode(mode: String) {
        dataStore.edit { prefs ->
            prefs[contentLoadingMode] = mode
            prefs[hasUserSetLoadingMode] = true
        }
    }

    suspend fun setCategoryOrder(type: String, order: List<String>) {
        // A type other than "live", "vod" or "series" returns without writing anything. An empty
        // order list stores "".
        val key = when (type) {
            "live" -> categoryOrderLive
            "vod" -> categoryOrderVod
            "series" -> categoryOrderSeries
            else -> return
        }
        dataStore.edit { prefs -> prefs[key] = order.joinToString(",") }
    }

    suspend fun lockCategory(type: String, categoryId: String) {
        val key = when (type) {
            "live" -> lockedLiveCategories
            "vod" -> lockedVodCategories
            "series" -> lockedSeriesCategories
            else -> return
        }
        // The read happens inside edit, so the duplicate check runs against the value being
        // replaced. Locking "5" on "2,5" leaves it unchanged, and on "2" gives "2,5".
        dataStore.edit { prefs ->
            val current = parseCommaList(prefs[key])
            if (categoryId !in current) {
                prefs[key] = (current + categoryId).joinToString(",")
            }
        }
    }

    suspend fun unlockCategory(type: String, categoryId: String) {
        val key = when (type) {
            "live" -> lockedLiveCategories
            "vod" -> lockedVodCategories
            "series" -> lockedSeriesCategories
            else -> return
        }
        // Every copy of the id is removed and the key is written even when the id was absent. An
        // unset key therefore becomes "".
        dataStore.edit { prefs ->
            prefs[key] = parseCommaList(prefs[key]).filter { it != categoryId }.joinToString(",")
        }
    }

    val liveCardModeFlow = BooleanFlow(dataStore.data, this)

    /**
     * Unlike the neighbouring boolean flows, this one defaults to true when the key is unset.
     */
    val liveMoveTypeFlow: Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[liveMoveType] ?: true
    }

    val resumeLastChannelFlow: Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[resumeLastChannel] ?: false
    }

    val lastScreenWasLiveFlow: Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[lastScreenWasLive] ?: false
    }

    // Stored as "channelId:offset" entries separated by commas.
    val volumeOverrides: Flow<Map<Int, Float>> = dataStore.data.map { prefs ->
        prefs[Keys.volumeOverrides]?.let { str ->
            str.split(",").filter { it.contains(":") }.associate {
                // The value is split on every colon, so "7:-2.5" gives channel 7 and offset -2.5.
                // An entry like "x:1" maps channel 0 to 1.0.
                val parts = it.split(":")
                val channelId = parts[0].toIntOrNull() ?: 0
                val offsetDb = parts.getOrNull(1)?.toFloatOrNull() ?: 0f
                // When a channel id repeats, associate keeps the entry that comes last.
                channelId to offsetDb
            }
        } ?: emptyMap()
    }

    // The comma list that lockCategory("vod", ...) writes.
    val lockedVodCategoriesFlow: Flow<Set<String>> = dataStore.data.map { prefs ->
        parseCommaList(prefs[lockedVodCategories]).toSet()
    }

    /**
     * Blank items are kept here, unlike parseCommaList; a stored "" yields a list holding one
     * empty string.
     */
    val categoryOrderSeriesFlow: Flow<List<String>> = dataStore.data.map { prefs ->
        prefs[categoryOrderSeries]?.split(",") ?: emptyList()
    }

    /**
     * Groups are separated by "|" and split at their first "=". "News=a,b|Sports" gives {News=[a,
     * b]}, and "Sports" is dropped because it has no "=".
     */
    val channelOrdersFlow: Flow<Map<String, List<String>>> = dataStore.data.map { prefs ->
        prefs[channelOrders]?.split("|")?.mapNotNull { groupStr ->
            val (group, urlsStr) = groupStr.split("=", limit = 2).takeIf { it.size == 2 }
                ?: return@mapNotNull null
            // Blank URLs stay in the list, unlike parseChannelOrders, which filters them out.
            group to urlsStr.split(",")
        }?.toMap() ?: emptyMap()
    }

    // The dispatcher callers switch to before a write.
    val ioDispatcher = Dispatchers.IO
    val contentLoadingModeFlow = CategoryStringFlow(dataStore.data, this)
    val categoryOrderLiveFlow = StringListFlow2(dataStore.data, this)
    val categoryOrderVodFlow = StringListFlow(dataStore.data, this)
    val lockedSeriesCategoriesFlow = LockedSeriesCategoriesFlow(dataStore.data, this)
    val recentlyWatchedVodFlow = IntListFlow2(dataStore.data, this)
    val recentlyWatchedSeriesFlow = IntListFlow(dataStore.data, this)
    val vodPlaybackPositionsFlow = LongByIntMapFlow(dataStore.data, this)
    /**
     * The flow builder hands its own collector and this instance to FavoriteVodCollector, which
     * receives each DataStore emission. Each new collector starts a fresh collection of
     * dataStore.data.
     */
    val favoriteVodFlow: Flow<Set<Int>> = flow { dataStore.data.collect(FavoriteVodCollector(this, this@UserPreferences)) }
    /**
     * Ids that do not parse as Int are dropped, and duplicates collapse in the set.
     */
    val favoriteChannelsFlow: Flow<Set<Int>> = dataStore.data.map { p ->
        parseCommaList(p[favoriteChannels]).mapNotNull { it.toIntOrNull() }.toSet()
    }

    /**
     * Each of these setters overwrites one key in its own edit transaction, with no validation of
     * the value.
     */
    suspend fun setVersionBlocked(blocked: Boolean) { dataStore.edit { it[versionBlocked] = blocked } }
    suspend fun setLastFullSyncAt(time: Long) { dataStore.edit { it[lastFullSyncAt] = time } }
    suspend fun seedBoundSource(source: String) { dataStore.edit { it[lastBoundSource] = source } }
    suspend fun setAppLanguage(language: String) { dataStore.edit { it[appLanguage] = language } }
    suspend fun setLiveAspectRatio(ratio: String) { dataStore.edit { it[liveAspectRatio] = ratio } }
    suspend fun setLastScreenWasLive(live: Boolean) { dataStore.edit { it[lastScreenWasLive] = live } }
    suspend fun setLastLiveChannelId(channelId: Int) { dataStore.edit { it[lastLiveChannelId] = channelId } }
    suspend fun setLastLiveCategory(categoryId: String) { dataStore.edit { it[lastLiveCategory] = categoryId } }
    suspend fun setActivePlaylistId(playlistId: String) { dataStore.edit { it[activePlaylistId] = playlistId } }

    // Written in the "playlistId=mode;..." form getLoadingModeOverride reads.
    suspend fun setLoadingModeOverride(playlistId: String, mode: String) {
        dataStore.edit { p ->
            val overrides = parseKeyValueMap(p[loadingModeOverrides]) + (playlistId to mode)
            // Adding the pair replaces an existing playlist's mode in place, and appends a new
            // playlist at the end. With "a=lazy", setting b to full stores "a=lazy;b=full".
            p[loadingModeOverrides] = overrides.entries.joinToString(";") { "${it.key}=${it.value}" }
        }
    }

    // A null PIN removes the stored one, so the default PIN applies again.
    suspend fun setParentalPin(pin: String?) { dataStore.edit { if (pin == null) it.remove(parentalPin) else it[parentalPin] = pin } }
    /**
     * The whole list is replaced in the given order, and an empty list stores "".
     */
    suspend fun setRecentSeries(seriesIds: List<Int>) { dataStore.edit { it[recentlyWatchedSeries] = seriesIds.joinToString(",") } }

    // The catalogue's ids of the source left behind (ContentCacheCleaner); the settings stay.
    fun clearAll(p: MutablePreferences) {
        // Takes MutablePreferences instead of calling edit, so the removals commit inside the
        // caller's own transaction together with its other changes. Keys not listed, such as
        // streamQuality, parentalPin, activePlaylistId and deviceActivationKey, are kept. Removing
        // a key that is absent does nothing.
        listOf(
            lastLiveChannelId, lastLiveCategory, hiddenLiveCategories, hiddenVodCategories, hiddenSeriesCategories,
            favoriteChannels, favoriteVod, favoriteSeries, lockedLiveCategories, lockedVodCategories, lockedSeriesCategories,
            categoryOrderLive, categoryOrderVod, categoryOrderSeries, channelOrders, recentlyWatchedVod, recentlyWatchedSeries,
            vodPlaybackPositions, seriesPlaybackPositions, vodWatchProgress, seriesWatchProgress, seriesEpisodeProgress,
            seriesLastEpisode, lastFullSyncAt, loadingModeOverrides,
        ).forEach { p.remove(it) }
    }

    // The TMDB key is stored with the time it was fetched, which getTmdbApiKeyTimestamp returns.
    suspend fun saveTmdbApiKeyCached(apiKey: String) {
        // The key and its timestamp are set in one transaction, so a reader sees either both new
        // values or neither.
        dataStore.edit {
            it[tmdbApiKeyCached] = apiKey
            it[tmdbApiKeyTimestamp] = System.currentTimeMillis()
        }
    }

    /**
     * Replaces the whole hidden set for that type; the set's iteration order becomes the stored
     * order.
     */
    suspend fun setHiddenLiveCategories(categories: Set<String>) { dataStore.edit { it[hiddenLiveCategories] = categories.joinToString(",") } }
    suspend fun setHiddenSeriesCategories(categories: Set<String>) { dataStore.edit { it[hiddenSeriesCategories] = categories.joinToString(",") } }

    // The edit bodies below are the lambda classes beside this file.
    suspend fun savePanelUrl(url: String) { editWith(SavePanelUrlCoroutine(this, url, null)) }
    /**
     * These calls pass transform objects, not lambdas, to editWith, together with this instance
     * and the new values.
     */
    suspend fun setVodPlayer(player: String) { editWith(SetVodPlayerCoroutine(this, player, null)) }
    suspend fun setDashboardStyle(style: String) { editWith(SetDashboardStyleCoroutine(this, style, null)) }
    suspend fun setHiddenVodCategories(categories: Set<String>) { editWith(HiddenVodCategoriesSaver(this, categories, null)) }
    suspend fun saveSeriesWatchProgress(seriesId: Int, progress: Float) { editWith(SaveWatchProgressContinuation(this, progress, seriesId, null)) }
    suspend fun saveSeriesEpisodeProgress(seriesId: Int, episodeId: Int, progress: Float) {
        editWith(SaveEpisodeProgressCoroutine(this, seriesId, progress, episodeId, null))
    }

    /**
     * An unknown type returns before any transform is built or any edit starts.
     */
    suspend fun toggleCategoryVisibility(type: String, categoryId: String) {
        val key = when (type) {
            "live" -> hiddenLiveCategories
            "vod" -> hiddenVodCategories
            "series" -> hiddenSeriesCategories
            else -> return
        }
        editWith(ToggleCategoryContinuation(key, categoryId, null))
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun editWith(transform: Any) {
        // The transform object is handed to DataStore as its edit block, so each object passed in
        // must be usable as a suspend (MutablePreferences) -> Unit.
        dataStore.edit(transform as suspend (MutablePreferences) -> Unit)
    }

    // "id:value" lists: a null value removes the id.
    private suspend fun putEntry(key: Preferences.Key<String>, id: Int, value: Any?) {
        // Entries are matched on the whole text before the colon, so id 4 does not remove "42:10".
        // With "4:1200,7:300", writing 900 for id 4 gives "7:300,4:900", and writing null gives
        // "7:300".
        dataStore.edit { p ->
            val entries = parseCommaList(p[key]).filterNot { it.substringBefore(":") == id.toString() }
            p[key] = (entries + listOfNotNull(value?.let { "$id:$it" })).joinToString(",")
        }
    }

    /**
     * The position is stored as its decimal Long text after the colon.
     */
    suspend fun setVodPosition(vodId: Int, position: Long) = putEntry(vodPlaybackPositions, vodId, position)
    suspend fun saveSeriesPlaybackPosition(episodeId: Int, position: Long) = putEntry(seriesPlaybackPositions, episodeId, position)
    // Like saveSeriesWatchProgress, progress at or below 0.01 clears the entry.
    suspend fun setVodProgress(vodId: Int, progress: Float) = putEntry(vodWatchProgress, vodId, progress.takeIf { it > 0.01f })

    // Newest first, each id once.
    private suspend fun addRecent(key: Preferences.Key<String>, id: Int) {
        // The id moves to the front and older copies are removed. Recording 5 on "3,5,9" gives
        // "5,3,9". The list is not trimmed to any length here.
        dataStore.edit { p -> p[key] = (listOf(id.toString()) + parseCommaList(p[key]).filter { it != id.toString() }).joinToString(",") }
    }

    suspend fun recordRecentVod(vodId: Int) = addRecent(recentlyWatchedVod, vodId)
    suspend fun saveSeriesWatched(seriesId: Int) = addRecent(recentlyWatchedSeries, seriesId)

    private suspend fun toggleId(key: Preferences.Key<String>, id: Int) {
        dataStore.edit { p ->
            val ids = parseCommaList(p[key])
            // A present id is removed, and an absent id is appended at the end. On "1,2", toggling
            // 2 gives "1" and toggling 3 gives "1,2,3".
            p[key] = (if (id.toString() in ids) ids - id.toString() else ids + id.toString()).joinToString(",")
        }
    }

    suspend fun toggleFavorite(channelId: Int) = toggleId(favoriteChannels, channelId)
    suspend fun toggleFavoriteVod(vodId: Int) = toggleId(favoriteVod, vodId)
    suspend fun toggleFavoriteSeries(seriesId: Int) = toggleId(favoriteSeries, seriesId)

    object AdultCategoryFilter {
        // Matching is a case-insensitive substring test. "Adult Swim" and "XXXL Sports" both
        // match, and "Family" does not.
        fun isAdultCategory(categoryName: String): Boolean {
            val lower = categoryName.lowercase()
            return ADULT_KEYWORDS.any { lower.contains(it.lowercase()) }
        }
    }

    companion object {
        /**
         * All keywords are already lowercase, so lowercasing each one in isAdultCategory leaves it
         * unchanged.
         */
        @JvmField val ADULT_KEYWORDS = listOf("xxx", "adult", "18+", "for adults")

        // "key=value;key=value", entries without a non-blank key and value are skipped
        fun parseKeyValueMap(s: String?): Map<String, String> {
            // A null input is parsed as the empty string. That gives one empty entry, which is
            // skipped, so the result is an empty map.
            return (s ?: "")
                .split(";")
                .mapNotNull {
                    // An entry with more than one "=" splits into three or more parts and is
                    // skipped. "12=lazy;a=b=c;x=" gives {12=lazy}.
                    val parts = it.split("=")
                    if (parts.size == 2 && parts[0].isNotBlank() && parts[1].isNotBlank()) {
                        parts[0] to parts[1]
                    } else null
                }
                .toMap()
        }

        /**
         * Entries are not trimmed; only fully blank ones are dropped. "a,,b, " gives [a, b], while
         * " c" stays " c".
         */
        fun parseCommaList(s: String?): List<String> = s?.split(",")?.filter { it.isNotBlank() }
            ?: emptyList()

        // "key=id1,id2|key2=id3,id4"
        fun parseChannelOrders(s: String?): Map<String, List<String>> = s
            ?.split("|")
            ?.filter { it.isNotBlank() }
            ?.mapNotNull { entry ->
                val eqIdx = entry.indexOf('=')
                // eqIdx > 0 requires a non-empty key, so "=x" is skipped. Only the first "="
                // splits, and when a key repeats, toMap keeps the last one.
                if (eqIdx > 0) {
                    val key = entry.substring(0, eqIdx)
                    val value = entry.substring(eqIdx + 1)
                    key to value.split(",").filter { it.isNotBlank() }
                } else null
            }
            ?.toMap()
            ?: emptyMap()

        // "id=sub:value,sub:value;id2=sub:value", unparsable numbers become 0
        fun parseEpisodeProgressMap(s: String?): Map<Int, Map<Int, Float>> = s
            ?.split(";")
            ?.filter { it.contains("=") }
            ?.associate { entry ->
                val parts = entry.split("=", limit = 2)
                // An entry such as "7=101:0.5,102:0.9" gives 7 mapped to {101=0.5, 102=0.9}. An
                // entry such as "8=" gives 8 mapped to an empty map.
                val panelId = parts[0].toIntOrNull() ?: 0
                // The destructuring takes the first two colon-separated parts, so "1:0.2:9" reads
                // as 1 mapped to 0.2.
                val tierMap = (parts.getOrNull(1) ?: "")
                    .split(",")
                    .filter { it.contains(":") }
                    .associate { tier ->
                        val (label, ratio) = tier.split(":")
                        (label.toIntOrNull() ?: 0) to (ratio.toFloatOrNull() ?: 0f)
                    }
                panelId to tierMap
            }
            ?: emptyMap()

    }

    // Read by SettingsViewModel; nothing in the app writes them.
    val notificationsEnabled: Flow<Boolean> = dataStore.data.map { it[booleanPreferencesKey("notifications_enabled")] ?: true }
    /**
     * The key is created inline instead of being kept as a field, and defaults to false when
     * unset.
     */
    val parentalLockEnabled: Flow<Boolean> = dataStore.data.map { it[booleanPreferencesKey("parental_lock_enabled")] ?: false }
}
