package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Typed DataStore wrapper exposing stored preferences as flows.
 */
@Singleton
class UserPreferences @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * DataStore allows only one active instance per file, so this stays inside the singleton.
     */
    private val dataStore = androidx.datastore.preferences.PreferenceDataStoreFactory.create(produceFile = {
        context.preferencesDataStoreFile("unnamed_playback_prefs")
    })

    private object Keys {
        val liveMoveType = androidx.datastore.preferences.core.booleanPreferencesKey("live_move_type")
        val resumeLastChannel = androidx.datastore.preferences.core.booleanPreferencesKey("resume_last_channel")
        val lastScreenWasLive = androidx.datastore.preferences.core.booleanPreferencesKey("last_screen_was_live")
        val volumeOverrides = androidx.datastore.preferences.core.stringPreferencesKey("volume_overrides")
        val lockedVodCategories = androidx.datastore.preferences.core.stringSetPreferencesKey("locked_vod_categories")
        val categoryOrderSeries = androidx.datastore.preferences.core.stringPreferencesKey("category_order_series")
        val channelOrders = androidx.datastore.preferences.core.stringPreferencesKey("channel_orders")
    }

    /**
     * Unset means true, unlike the other flags.
     */
    val liveMoveType: Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[Keys.liveMoveType] ?: true
    }

    val resumeLastChannel: Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[Keys.resumeLastChannel] ?: false
    }

    val lastScreenWasLive: Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[Keys.lastScreenWasLive] ?: false
    }

    // Stored as "channelId:offset" entries separated by commas.
    val volumeOverrides: Flow<Map<Int, Float>> = dataStore.data.map { prefs ->
        prefs[Keys.volumeOverrides]?.let { str ->
            str.split(",").filter { it.contains(":") }.associate {
                // A non-integer id falls back to channel 0 and a missing or bad offset to 0f; with
                // duplicate ids the last entry wins, e.g. "5:2,5:-1" gives {5=-1.0}.
                val parts = it.split(":")
                val channelId = parts[0].toIntOrNull() ?: 0
                val offsetDb = parts.getOrNull(1)?.toFloatOrNull() ?: 0f
                channelId to offsetDb
            }
        } ?: emptyMap()
    }

    val lockedVodCategories: Flow<Set<String>> = dataStore.data.map { prefs ->
        prefs[Keys.lockedVodCategories] ?: emptySet()
    }

    /**
     * An empty stored string yields a list holding one "", not an empty list.
     */
    val categoryOrderSeries: Flow<List<String>> = dataStore.data.map { prefs ->
        prefs[Keys.categoryOrderSeries]?.split(",") ?: emptyList()
    }

    val channelOrders: Flow<Map<String, List<String>>> = dataStore.data.map { prefs ->
        prefs[Keys.channelOrders]?.split("|")?.mapNotNull { groupStr ->
            val (group, urlsStr) = groupStr.split("=", limit = 2).takeIf { it.size == 2 }
                ?: return@mapNotNull null
            // Each group is split at its first "=" only; groups without "=" are dropped, and a
            // repeated group name keeps its last list.
            group to urlsStr.split(",")
        }?.toMap() ?: emptyMap()
    }
}
