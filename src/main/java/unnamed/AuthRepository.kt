package unnamed

import com.zallafen.iptv.core.network.XtreamApiService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Signs in to the Xtream panel, by activation code or by username and password, and stores a
 * sign-in the panel accepts as the session. An activation code is the account's password:
 * getactivecodepass answers the account's name as unique_password. Failures carry the words
 * AuthViewModel maps to its messages: "no password", "wrong_code", "<status>: account_inactive".
 */
@Singleton
class AuthRepository @Inject constructor(
    private val xtreamApi: XtreamApiService,
    private val sessionManager: SessionManager,
    private val deviceIdManager: DeviceIdManager,
) {
    suspend fun login(code: String, loadBalancingKey: String) {
        val username = xtreamApi.getActiveCodePass("getactivecodepass", code, loadBalancingKey).uniquePassword
            ?: throw IllegalStateException("no password")
        signIn(username, code, "activecode")
    }

    suspend fun validateCredentials(username: String, password: String) = signIn(username, password, "credentials")

    private suspend fun signIn(username: String, password: String, loginType: String) {
        val userInfo = xtreamApi.authenticate(mapOf("username" to username, "password" to password)).userInfo
        if (userInfo?.auth != 1) throw IllegalStateException("wrong_code")
        val status = userInfo.status
        if (status != null && !status.equals("Active", ignoreCase = true)) throw IllegalStateException("$status: account_inactive")
        // The device id is the MAC the panel sees; the server stays the domain list's.
        sessionManager.updatePortalCredentialsFromActivation(
            username, password, deviceIdManager.getOrCreateDeviceId(), "", userInfo.expDate.orEmpty(), loginType
        )
    }
}
