/*
 * Reads values from Firebase Remote Config and turns them into app-level results: blocked
 * versions, update info, a QR URL, a TMDB key and server domains. Most suspend methods fetch and
 * activate, read one key, and on any exception log and return an empty result. Panel and Activity1
 * URLs prefer an encrypted key decoded by NativeCrypto and fall back to the plain key.
 * fetchFromFirebase and forceRefresh store or pass these URLs to UserPreferences and
 * DomainProvider. Two methods drop the minimum fetch interval to 0 for one fetch and then set it
 * to 3600.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zallafen.iptv.security.NativeCrypto
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Hilt supplies one shared instance, so interval changes made by getWhatsAppQrUrl and forceRefresh
 * apply to every later fetch by any caller.
 */
@Singleton
class FirebaseConfigManager @Inject constructor(
    @ApplicationContext val context: Context,
    val domainRepository: DomainProvider,
    val cacheRepository: UserPreferences
) {
    /**
     * The app's one Remote Config instance. While it is null, every fetch returns its empty result (null, "",
     * false or an empty list) without contacting the remote config.
     */
    var remoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()

    /**
     * Each call fetches through getBlockedVersions. A null version, or a failed fetch, yields
     * false because the list holds only non-blank strings.
     */
    suspend fun isCurrentVersionBlocked(versionToCheck: String?): Boolean {
        val blockedVersions = getBlockedVersions()
        return blockedVersions.contains(versionToCheck)
    }

    /**
     * Performs no fetch and reads the currently active values, so a caller must activate first, as
     * fetchFromFirebase does. A blank or null decrypt result falls back to the plain key, and both
     * paths are trimmed.
     */
    fun getPanelUrl(config: FirebaseRemoteConfig): String {
        val enc = config.getString("leopro_panel_enc")
        if (!enc.isBlank()) {
            val decrypted = NativeCrypto.decrypt(context, enc)
            if (decrypted != null && !decrypted.isBlank()) {
                return decrypted.trim()
            }
        }
        val plain = config.getString("leopro_panel")
        return plain.trim()
    }

    /**
     * A blank value becomes null, so callers check only one empty case.
     */
    suspend fun getAppUpdateInfo(): String? {
        val config = remoteConfig ?: return null
        try {
            config.fetchAndActivate().await()
            val jsonString = config.getString("app_update")
            return if (!jsonString.isBlank()) {
                jsonString
            } else null
        } catch (e: Exception) {
            Log.e("FirebaseConfig", "Failed to fetch app update info", e)
        }
        return null
    }

    /**
     * The inner finally restores 3600 seconds whether or not the fetch succeeds, and any exception
     * still ends in the empty string.
     */
    suspend fun getWhatsAppQrUrl(): String {
        val config = remoteConfig ?: return ""
        try {
            // Temporarily set minimumFetchIntervalInSeconds to 0
            config.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0)
                    .build()
            ).await()
            
            try {
                config.fetchAndActivate().await()
            } finally {
                // Reset minimumFetchIntervalInSeconds back to 3600 (1 hour)
                config.setConfigSettingsAsync(
                    FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600)
                        .build()
                ).await()
            }
            
            // Returned untrimmed, and empty if the key is unset.
            return config.getString("whatsapp_qr_url")
        } catch (e: Exception) {
            Log.e("FirebaseConfig", "Failed to get WhatsApp QR URL", e)
        }
        return ""
    }

    /**
     * Order of sources: fresh cache, then Remote Config, then expired cache, then a fixed literal.
     */
    suspend fun getTmdbApiKey(): String {
        val cached = cacheRepository.getTmdbApiKeyCached()
        val cachedAt = cacheRepository.getTmdbApiKeyTimestamp()
        val now = System.currentTimeMillis()

        // Cached key is considered fresh for 3 days
        if (cached != null && !cached.isBlank() && (now - cachedAt) < 259200000L) {
            return cached
        }

        val config = remoteConfig
        if (config != null) {
            try {
                config.fetchAndActivate().await()
                val key = config.getString("tmdb_api_key")
                // Only a non-blank fetched key is saved, on the repository's I/O dispatcher.
                if (!key.isBlank()) {
                    withContext(cacheRepository.ioDispatcher) {
                        cacheRepository.saveTmdbApiKeyCached(key)
                    }
                    return key
                }
            } catch (e: Exception) {
                Log.e("FirebaseConfig", "TMDB key Firebase fetch failed", e)
            }
        }

        // Fall back to the cached key, even if expired
        if (cached != null && !cached.isBlank()) {
            return cached
        }

        // Reached only when nothing is cached and the fetch failed or gave a blank key.
        return "YOUR_TMDB_API_KEY"
    }

    /**
     * Unlike getPanelUrl, neither result is trimmed, and it also reads the active values without
     * fetching.
     */
    fun getActivity1Url(config: FirebaseRemoteConfig): String {
        val enc = config.getString("Activity1_enc")
        if (!enc.isBlank()) {
            val decrypted = NativeCrypto.decrypt(context, enc)
            if (decrypted != null && !decrypted.isBlank()) {
                return decrypted
            }
        }
        return config.getString("Activity1")
    }

    /**
     * Returns true only when a non-blank Activity1 URL was passed to refreshDomains. The panel URL
     * step never changes the result.
     */
    suspend fun fetchFromFirebase(): Boolean {
        val config = remoteConfig ?: return false
        try {
            config.fetchAndActivate().await()

            // Failures while storing the panel URL are ignored
            runCatching {
                val panelUrl = getPanelUrl(config)
                if (!panelUrl.isBlank()) {
                    withContext(cacheRepository.ioDispatcher) {
                        cacheRepository.savePanelUrl(panelUrl)
                    }
                }
            }

            val activity1Url = getActivity1Url(config)
            if (!activity1Url.isBlank()) {
                // If refreshDomains throws, the outer catch logs it and returns false.
                domainRepository.refreshDomains(activity1Url)
                return true
            }
            return false
        } catch (e: Exception) {
            Log.e("FirebaseConfig", "Firebase fetch failed (using cached domains)", e)
            return false
        }
    }

    /**
     * Like fetchFromFirebase without the panel URL step, but it forces a fetch despite throttling.
     */
    suspend fun forceRefresh(): Boolean {
        val config = remoteConfig ?: return false
        try {
            // Temporarily set minimumFetchIntervalInSeconds to 0
            config.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0)
                    .build()
            ).await()

            config.fetchAndActivate().await()

            // Read after activation, so the interval reset below cannot affect the value.
            val activity1Url = getActivity1Url(config)

            // Reset minimumFetchIntervalInSeconds back to 3600 (1 hour)
            config.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(
                        3600
                    )
                    .build()
            ).await()

            if (!activity1Url.isBlank()) {
                domainRepository.refreshDomains(activity1Url)
                return true
            }
            return false
        } catch (e: Exception) {
            Log.e("FirebaseConfig", "Force refresh failed", e)
            return false
        }
    }

    suspend fun getBlockedVersions(): List<String> {
        val config = remoteConfig ?: return emptyList()
        try {
            config.fetchAndActivate().await()
            val blockedString = config.getString("blocked_versions")
            return if (!blockedString.isBlank()) {
                // Example: "1.0, ,2.1," splits to "1.0", " ", "2.1" and "", then trimming and
                // dropping blanks leaves "1.0" and "2.1".
                blockedString.split(",").map { s -> s.trim() }.filter { s -> !s.isBlank() }
            } else emptyList()
        } catch (e: Exception) {
            Log.e("FirebaseConfig", "Failed to fetch blocked versions", e)
        }
        return emptyList()
    }
}
