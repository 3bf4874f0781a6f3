package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Holds the logged-in session state (username, password, MAC, server URL,
 * expiry date, login mode), persisted in a DataStore, and keeps an
 * in-memory copy of the credentials once they have been read.
 */
@Singleton
class SessionManager @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) {
    private val usernameKey = stringPreferencesKey("session_username")
    private val passwordKey = stringPreferencesKey("session_password")
    private val macKey = stringPreferencesKey("session_mac")
    private val serverUrlKey = stringPreferencesKey("session_server_url")
    private val expDateKey = stringPreferencesKey("session_exp_date")
    private val loginModeKey = stringPreferencesKey("session_login_mode")

    // In-memory cache, filled on first read so later reads skip the DataStore
    @Volatile var cachedUsername: String? = null
    @Volatile var cachedPassword: String? = null
    @Volatile var cachedMac: String? = null
    @Volatile var cachedServerUrl: String? = null

    /**
     * True only when both keys exist; a stored empty string still counts as logged in.
     */
    val isLoggedInFlow: Flow<Boolean> = dataStore.data.map { prefs ->
        prefs[usernameKey] != null && prefs[passwordKey] != null
    }
    /**
     * These emit an empty string while the key is absent, including after clearSession.
     */
    val rawUsernameFlow: Flow<String> = dataStore.data.map { it[usernameKey].orEmpty() }
    val rawPasswordFlow: Flow<String> = dataStore.data.map { it[passwordKey].orEmpty() }
    val rawMacFlow: Flow<String> = dataStore.data.map { it[macKey].orEmpty() }
    val rawServerUrlFlow: Flow<String> = dataStore.data.map { it[serverUrlKey].orEmpty() }
    val rawExpDateFlow: Flow<String> = dataStore.data.map { it[expDateKey].orEmpty() }
    /**
     * Falls back to "activecode" when no mode has been stored.
     */
    val loginModeFlow: Flow<String> = dataStore.data.map { it[loginModeKey] ?: "activecode" }

    /**
     * Suspends once on first call, then returns from in-memory cache.
     */
    suspend fun getPassword(): String = cachedPassword
        ?: dataStore.data.first()[passwordKey].orEmpty().also { cachedPassword = it }

    /**
     * A missing key is cached as an empty string, so the DataStore is not read again until
     * clearSession resets the cache to null.
     */
    suspend fun getUsername(): String = cachedUsername
        ?: dataStore.data.first()[usernameKey].orEmpty().also { cachedUsername = it }

    /**
     * Nulling the cache after the edit makes the next getter read the DataStore again. Expiry
     * date and login mode have no cached copy, so they are only removed from the store.
     */
    suspend fun clearSession() {
        dataStore.edit { prefs ->
            prefs.remove(usernameKey)
            prefs.remove(passwordKey)
            prefs.remove(macKey)
            prefs.remove(serverUrlKey)
            prefs.remove(expDateKey)
            prefs.remove(loginModeKey)
        }
        refresh()
    }

    suspend fun getMac(): String = cachedMac
        ?: dataStore.data.first()[macKey].orEmpty().also { cachedMac = it }

    suspend fun getServerUrl(): String = cachedServerUrl
        ?: dataStore.data.first()[serverUrlKey].orEmpty().also { cachedServerUrl = it }

    // The dispatcher callers switch to before a write.
    val ioDispatcher = Dispatchers.IO

    /**
     * Drops the in-memory copy, so the next getter reads the DataStore again.
     */
    fun refresh() {
        cachedUsername = null
        cachedPassword = null
        cachedMac = null
        cachedServerUrl = null
    }

    /**
     * Stores the session an activation brings; a null MAC removes the stored one.
     */
    suspend fun updatePortalCredentialsFromActivation(
        userId: String,
        password: String,
        deviceMac: String?,
        portalUrl: String,
        expiresAt: String,
        loginType: String,
    ) {
        dataStore.edit { prefs ->
            prefs[usernameKey] = userId
            prefs[passwordKey] = password
            if (deviceMac != null) prefs[macKey] = deviceMac else prefs.remove(macKey)
            prefs[serverUrlKey] = portalUrl
            prefs[expDateKey] = expiresAt
            prefs[loginModeKey] = loginType
        }
        refresh()
    }
}
