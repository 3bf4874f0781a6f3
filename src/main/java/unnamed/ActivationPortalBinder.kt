package unnamed

import com.zallafen.iptv.core.network.activation.DeviceActivation
import com.zallafen.iptv.core.network.stalker.StalkerSession
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

/**
 * Applies a device activation to the app.
 *
 * It handles both credential styles — Stalker/MAC (mac + portal_mac + host)
 * and Xtream (host + username + password). An activation without a mode
 * refreshes the session and drops any Stalker session.
 */
@Singleton
class ActivationPortalBinder @Inject constructor(
    private val sessionManager: SessionManager,
    private val stalkerSession: StalkerSession,
    private val userPreferences: UserPreferences,
    private val cacheCleaner: CacheCleaner
) : PortalBinder {

    /**
     * Binds the activation's portal. A null or inactive activation is ignored.
     */
    override suspend fun bind(activation: DeviceActivation?) {
        if (activation == null) return
        // Only an *active* activation has a portal to bind.
        if (activation.status != "active") return

        // Trimmed and lowercased, so mode values match regardless of case or surrounding spaces.
        val mode = activation.mode.trim().lowercase()
        val cleanHost = activation.host?.trim()?.takeIf { it.isNotEmpty() }?.let { raw ->
            val withScheme = if (raw.startsWith("http://", true) || raw.startsWith("https://", true)) {
                raw
            } else {
                "http://$raw"
            }
            val rest = withScheme.substringAfter("://")
            // Takes the first ":digits" after the scheme; a port too large for Int reads as null,
            // leaving the scheme unchanged.
            val port = Regex(":(\\d+)").find(rest)?.groupValues?.get(1)?.toIntOrNull()
            when {
                // A port that belongs to the other scheme (80 under https,
                // 443 under http) means the scheme is wrong; correct it.
                withScheme.startsWith("https://", true) && port == 80 ->
                    "http://$rest"
                withScheme.startsWith("http://", true) && port == 443 ->
                    "https://$rest"
                else -> withScheme
            }
        }?.trimEnd('/')

        // ── Portal switch: clear all local content up-front ──────────────
        // The key identifies the bound portal: Stalker by host and portal MAC
        // (falling back to the device MAC), Xtream by host and username. When
        // it differs from the last bound key, the local content belongs to
        // another portal.
        val newSource = when (mode) {
            "stalker", "portal" ->
                "p|${cleanHost.orEmpty()}|${activation.portalMac?.ifBlank { null } ?: activation.mac.orEmpty()}"
            "xtream" ->
                "x|${cleanHost.orEmpty()}|${activation.username.orEmpty()}"
            else -> ""
        }
        // The wipe runs before the mode and host checks, so it happens even when the bind stops
        // early below.
        val lastSource = userPreferences.getLastBoundSource()
        if (newSource != lastSource) {
            // A failure in either step doesn't abort the bind.
            runCatching { cacheCleaner.clearAll() }
            // The new key is stored right after the wipe.
            runCatching {
                // The key is written on the preferences' own dispatcher.
                withContext(userPreferences.ioDispatcher) {
                    userPreferences.seedBoundSource(newSource)
                }
            }
        }

        // An empty mode still went through the key check above.
        if (mode.isEmpty()) {
            // No panel bound: refresh the session and drop the Stalker session.
            sessionManager.refresh()
            stalkerSession.clear()
            return
        }

        // Without a host nothing is bound, though any wipe above has already run.
        val host = cleanHost ?: return

        // Any mode other than these two binds nothing.
        when (mode) {
            // ── Stalker portal ──
            "stalker", "portal" -> {
                // The portal MAC, falling back to the device MAC.
                val mac = activation.portalMac?.ifBlank { null } ?: activation.mac?.ifBlank { null }
                    ?: return

                // A changed host/MAC pair invalidates the current auth.
                if (stalkerSession.portalHost != host || stalkerSession.deviceMac != mac) {
                    // The check runs before the new host and MAC overwrite the old ones.
                    stalkerSession.invalidateAuth()
                }
                stalkerSession.portalHost = host
                stalkerSession.deviceMac = mac
                sessionManager.refresh()
            }

            // ── Xtream Codes portal ──
            "xtream" -> {
                val user = activation.username?.ifBlank { null } ?: return
                // A missing password is stored as an empty string.
                val pass = activation.password ?: ""
                val serialMac = activation.mac
                // A missing expiry is passed as an empty string.
                val expiryText = activation.expiry?.toString().orEmpty()

                sessionManager.cachedUsername = user
                sessionManager.cachedPassword = pass
                sessionManager.cachedServerUrl = host
                sessionManager.cachedMac = serialMac
                withContext(sessionManager.ioDispatcher) {
                    sessionManager.updatePortalCredentialsFromActivation(
                        userId = user,
                        password = pass,
                        deviceMac = serialMac,
                        portalUrl = host,
                        expiresAt = expiryText,
                        loginType = "activecode"
                    )
                }

                // An Xtream bind leaves no Stalker session behind.
                stalkerSession.clear()
            }
        }
    }
}
