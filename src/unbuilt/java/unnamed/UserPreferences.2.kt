package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.security.SecureRandom
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.flow.first

@Singleton
class UserPreferences @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    private val streamQuality = stringPreferencesKey("stream_quality")
    private val parentalPin = stringPreferencesKey("parental_pin")
    private val appLanguage = stringPreferencesKey("app_language")
    private val livePlayer = stringPreferencesKey("live_player")
    private val vodPlayer = stringPreferencesKey("vod_player")
    private val lastLiveChannelId = intPreferencesKey("last_live_channel_id")
    private val lastLiveCategory = stringPreferencesKey("last_live_category")
    private val hiddenLiveCategories = stringPreferencesKey("hidden_live_categories")
    private val hiddenVodCategories = stringPreferencesKey("hidden_vod_categories")
    private val hiddenSeriesCategories = stringPreferencesKey("hidden_series_categories")
    private val favoriteChannels = stringPreferencesKey("favorite_channels")
    private val favoriteVod = stringPreferencesKey("favorite_vod")
    private val favoriteSeries = stringPreferencesKey("favorite_series")
    private val lockedLiveCategories = stringPreferencesKey("locked_live_categories")
    private val lockedVodCategories = stringPreferencesKey("locked_vod_categories")
    private val lockedSeriesCategories = stringPreferencesKey("locked_series_categories")
    private val categoryOrderLive = stringPreferencesKey("category_order_live")
    private val categoryOrderVod = stringPreferencesKey("category_order_vod")
    private val categoryOrderSeries = stringPreferencesKey("category_order_series")
    private val channelOrders = stringPreferencesKey("channel_orders")
    private val recentlyWatchedVod = stringPreferencesKey("recently_watched_vod")
    private val recentlyWatchedSeries = stringPreferencesKey("recently_watched_series")
    private val vodPlaybackPositions = stringPreferencesKey("vod_playback_positions")
    private val seriesPlaybackPositions = stringPreferencesKey("series_playback_positions")
    private val appWallpaper = stringPreferencesKey("app_wallpaper")
    private val liveAspectRatio = stringPreferencesKey("live_aspect_ratio")
    private val appFont = stringPreferencesKey("app_font")
    private val tmdbApiKeyCached = stringPreferencesKey("tmdb_api_key_cached")
    private val panelUrlCached = stringPreferencesKey("panel_url_cached")
    private val tmdbApiKeyTimestamp = androidx.datastore.preferences.core.longPreferencesKey("tmdb_api_key_timestamp")
    private val versionBlocked = booleanPreferencesKey("version_blocked")
    private val vodWatchProgress = stringPreferencesKey("vod_watch_progress")
    private val seriesWatchProgress = stringPreferencesKey("series_watch_progress")
    private val seriesEpisodeProgress = stringPreferencesKey("series_episode_progress")
    private val seriesLastEpisode = stringPreferencesKey("series_last_episode")
    private val contentLoadingMode = stringPreferencesKey("content_loading_mode")
    private val cachedActivationStatus = stringPreferencesKey("cached_activation_status")
    private val activePlaylistId = stringPreferencesKey("active_playlist_id")
    private val lastBoundSource = stringPreferencesKey("last_bound_source")
    private val lastFullSyncAt = androidx.datastore.preferences.core.longPreferencesKey("last_full_sync_at")
    private val loadingModeOverrides = stringPreferencesKey("loading_mode_overrides") // "categoryId=mode;categoryId=mode"
    private val hasUserSetLoadingMode = booleanPreferencesKey("has_user_set_loading_mode")
    private val autoStart = booleanPreferencesKey("auto_start")
    private val launchToLive = booleanPreferencesKey("launch_to_live")
    private val resumeLastChannel = booleanPreferencesKey("resume_last_channel")
    private val lastScreenWasLive = booleanPreferencesKey("last_screen_was_live")
    private val deviceActivationKey = stringPreferencesKey("device_activation_key")
    private val liveCardMode = booleanPreferencesKey("live_card_mode")
    private val liveMoveType = booleanPreferencesKey("live_move_type")
    private val dashboardStyle = stringPreferencesKey("dashboard_style")

    val languageFlow     = LanguageMapper(dataStore.data, this)
    val colorFlow        = ColorMapper(dataStore.data, this)
    val fillModePrefFlow = FillModePrefMapper(dataStore.data, this)
    val fontNameFlow     = FontNameMapper(dataStore.data, this)
    /**
     * This returns null when no channel id has been saved.
     */
    suspend fun getLastLiveChannelId(): Int? =
        dataStore.data.first()[lastLiveChannelId]

    val profileNameFlow  = ProfileNameMapper(dataStore.data, this)

    val autoModePrefFlow        = AutoModePrefMapper(dataStore.data, this)
    val defaultedStringFlow     = DefaultedStringMapper(dataStore.data, this)
    val preferenceValueFlow     = PreferenceValueMapper(dataStore.data, this)
    val flagFlow                = FlagMapper(dataStore.data, this)
    val booleanFalseFlow        = BooleanFalseMapper(dataStore.data, this)
    val booleanFlagFlow         = BooleanFlagMapper(dataStore.data, this)
    val booleanFlow             = BooleanMapper(dataStore.data, this)
    val booleanPrefFlow         = BooleanPrefMapper(dataStore.data, this)
    val playerEnginePrefFlow     = PlayerEnginePrefMapper(dataStore.data, this)
    val playerNameFlow           = PlayerNameMapper(dataStore.data, this)
    val stringValueFlow          = StringValueMapper(dataStore.data, this)

    init {
        dataStore.data
        dataStore.data
    }

    val seriesPlaybackPositionsFlow = SeriesPlaybackPositionsMapper(dataStore.data, this)
    val liveAspectRatioFlow         = LiveAspectRatioMapper(dataStore.data, this)
    val parsedIntSetFlow = ParsedIntSetMapper(dataStore.data, this)
    val stringSetPrefFlowC       = StringSetMapperC(dataStore.data, this)
    val stringSetFlow            = StringSetMapper(dataStore.data, this)
    val stringSetPrefFlowD        = StringSetMapperD(dataStore.data, this)
    val stringSetPrefFlowB        = StringSetMapperB(dataStore.data, this)
    val vodWatchProgressFlow      = VodWatchProgressMapper(dataStore.data, this)
    val seriesWatchProgressFlow   = SeriesWatchProgressMapper(dataStore.data, this)
    val seriesEpisodeProgressFlow = SeriesEpisodeProgressMapper(dataStore.data, this)
    val seriesLastEpisodeFlow     = SeriesLastEpisodeMapper(dataStore.data, this)
    val cachedActivationStatusFlow  = CachedActivationStatusMapper(dataStore.data, this)
    val activePlaylistFlow          = ActivePlaylistMapper(dataStore.data, this)
    val lastBoundSourceFlow         = LastBoundSourceMapper(dataStore.data, this)
    val lastFullSyncFlow            = LastFullSyncMapper(dataStore.data, this)
    val loadingModeOverridesFlow    = LoadingModeOverridesMapper(dataStore.data, this)
    val hasUserSetLoadingModeFlow   = HasUserSetLoadingModeMapper(dataStore.data, this)

    val autoStartFlow = AutoStartMapper(dataStore.data, this)

    val launchToLiveFlow = LaunchToLiveMapper(dataStore.data, this)
    val resumeLastChannelFlow = ResumeLastChannelMapper(dataStore.data, this)
    val lastScreenWasLiveFlow = LastScreenWasLiveMapper(dataStore.data, this)

    /**
     * This returns an empty string, not null, when no playlist is set.
     */
    suspend fun getActivePlaylistId(): String = dataStore.data.first()[activePlaylistId] ?: ""

    suspend fun isAutoStartEnabled(): Boolean =
        dataStore.data.first()[autoStart] ?: false

    suspend fun getPanelUrlCached(): String? =
        dataStore.data.first()[panelUrlCached]

    suspend fun getTmdbApiKeyCached(): String? =
        dataStore.data.first()[tmdbApiKeyCached]

    /**
     * This returns 0L when no timestamp has ever been stored.
     */
    suspend fun getTmdbApiKeyTimestamp(): Long =
        dataStore.data.first()[tmdbApiKeyTimestamp] ?: 0L

    suspend fun isVersionBlocked(): Boolean =
        dataStore.data.first()[versionBlocked] ?: false

    /**
     * This returns 0L when no full sync has been recorded.
     */
    suspend fun getLastFullSyncAt(): Long =
        dataStore.data.first()[lastFullSyncAt] ?: 0L

    suspend fun getLastBoundSource(): String =
        dataStore.data.first()[lastBoundSource] ?: ""

    suspend fun getLoadingModeOverride(categoryId: String): String? {
        val raw = dataStore.data.first()[loadingModeOverrides]
        // This returns null when no overrides are stored or the category has no entry.
        return parseKeyValueMap(raw)[categoryId]
    }

    // Returns the stored 6-digit key, generating and saving a new one if none is set
    suspend fun getOrCreateDeviceActivationKey(): String {
        val existing = dataStore.data.first()[deviceActivationKey]
        // A blank stored value counts as unset, so a new key is generated in its place.
        if (!existing.isNullOrBlank()) return existing
        // The inclusive range 100000..999999 always gives exactly six digits with no leading zero.
        // SecureRandom makes the key hard to predict.
        val key = (100000..999999).random(SecureRandom().asKotlinRandom()).toString()
        // The key is saved before it is returned, so later calls return the same key instead of a
        // new one.
        dataStore.edit { it[deviceActivationKey] = key }
        return key
    }

    suspend fun setContentLoadingMode(mode: String) {
        dataStore.edit { prefs ->
            prefs[contentLoadingMode] = mode
            // Both values are written in one edit, so the chosen mode and the flag marking it as
            // user-set always change together.
            prefs[hasUserSetLoadingMode] = true
        }
    }

    suspend fun setCategoryOrder(type: String, order: List<String>) {
        // An unknown type returns without writing anything.
        val key = when (type) {
            "live" -> categoryOrderLive
            "vod" -> categoryOrderVod
            "series" -> categoryOrderSeries
            else -> return
        }
        // The ids are joined with commas, so an id that contains a comma would come back split
        // into parts when the list is parsed.
        dataStore.edit { prefs -> prefs[key] = order.joinToString(",") }
    }

    suspend fun lockCategory(type: String, categoryId: String) {
        val key = when (type) {
            "live" -> lockedLiveCategories
            "vod" -> lockedVodCategories
            "series" -> lockedSeriesCategories
            else -> return
        }
        dataStore.edit { prefs ->
            val current = parseCommaList(prefs[key])
            // The list is read inside the edit transaction, so an id already present is never
            // added twice.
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
        dataStore.edit { prefs ->
            prefs[key] = parseCommaList(prefs[key]).filter { it != categoryId }.joinToString(",")
        }
    }

    val liveCardModeFlow = LiveCardModeMapper(dataStore.data, this)
    val liveMoveTypeFlow = LiveMoveTypeMapper(dataStore.data, this)

    object AdultCategoryFilter {
        fun isAdultCategory(categoryName: String): Boolean {
            val lower = categoryName.lowercase()
            // The match is a case-insensitive substring test, so "Adult Movies" matches through
            // "adult".
            return ADULT_KEYWORDS.any { lower.contains(it.lowercase()) }
        }
    }

    companion object {
        val ADULT_KEYWORDS = listOf("xxx", "adult", "18+", "for adults")

        // "key=value;key=value", entries without a non-blank key and value are skipped
        fun parseKeyValueMap(s: String?): Map<String, String> {
            // A null input becomes "", which yields one empty entry that is skipped, so the result
            // is an empty map.
            return (s ?: "")
                .split(";")
                .mapNotNull {
                    val parts = it.split("=")
                    // An entry like "a=b=c" splits into three parts and is dropped. If a key
                    // appears twice, toMap keeps the last value.
                    if (parts.size == 2 && parts[0].isNotBlank() && parts[1].isNotBlank()) {
                        parts[0] to parts[1]
                    } else null
                }
                .toMap()
        }

        /**
         * Null gives an empty list, and blank items are dropped: "a,,b" gives [a, b].
         */
        fun parseCommaList(s: String?): List<String> = s?.split(",")?.filter { it.isNotBlank() }
            ?: emptyList()

        // "key=id1,id2|key2=id3,id4"
        fun parseChannelOrders(s: String?): Map<String, List<String>> = s
            ?.split("|")
            ?.filter { it.isNotBlank() }
            ?.mapNotNull { entry ->
                val eqIdx = entry.indexOf('=')
                // An index above 0 requires a non-empty key, so "=x" and entries without '=' are
                // dropped. An empty value gives an empty list. If a key appears twice, the last
                // entry wins.
                if (eqIdx > 0) {
                    val key = entry.substring(0, eqIdx)
                    val value = entry.substring(eqIdx + 1)
                    key to value.split(",").filter { it.isNotBlank() }
                } else null
            }
            ?.toMap()
            ?: emptyMap()

        // "id=sub:value,sub:value;id2=sub:value", unparsable numbers become 0
        fun parseQualityMap(s: String?): Map<Int, Map<Int, Float>> = s
            ?.split(";")
            ?.filter { it.contains("=") }
            ?.associate { entry ->
                val parts = entry.split("=", limit = 2)
                // Every id that fails to parse becomes key 0, and associate keeps only the last
                // such entry.
                val panelId = parts[0].toIntOrNull() ?: 0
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
}
