/*
 * Logs a device into a Stalker-style portal and caches the result in the shared StalkerSession.
 * ensureHandshake reads the host and MAC from the session and builds candidate endpoint URLs. It
 * asks each candidate in turn for a token and checks that token with getProfile. The first
 * endpoint it accepts, with its cookie-plus-token auth, is stored so later calls return the cache
 * instead.
 */
package com.zallafen.iptv.core.network.stalker

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * StalkerAuthEngine = motor de autenticación del Portal (Stalker/MAC):
 * - Descubre el endpoint efectivo (portal.php / server/load.php).
 * - Ejecuta handshake y obtiene token.
 * - Valida sesión contra getProfile.
 * - Cachea endpoint/auth usando StalkerSession.
 */
@Singleton
class StalkerAuthEngine @Inject constructor(
    private val session: StalkerSession,
    private val api: StalkerApiService,
    private val gson: Gson
) {

    private fun candidates(stalkerUrl: String): List<String> {
        val base = stalkerUrl.trimEnd('/')
        val baseNoVer = base.removeSuffix("/c")
        return listOf(
            "$base/portal.php",
            "$base/server/load.php",
            "$base/stalker_portal/server/load.php",
            "$baseNoVer/portal.php",
            "$baseNoVer/server/load.php",
            "$baseNoVer/stalker_portal/server/load.php",
        ).distinct()
    }

    private suspend fun handshake(cfgUrl: String, cookie: String): String {
        val url = "$cfgUrl?type=stb&action=handshake&token=&JsHttpRequest=1-xml"
        val raw = api.handshakeRaw(url, cookie).string()
        // An empty body or an HTML/XML page gives an empty token, which the caller treats as a
        // failed candidate.
        if (raw.isBlank() || raw.trim().startsWith("<")) return ""

        val root = gson.fromJson(raw, Map::class.java) as? Map<*, *>
        val js = root?.get("js") as? Map<*, *>
        return (js?.get("token") as? String).orEmpty()
    }

    private fun normalize(url: String): String {
        val t = url.trim()
        return if (!t.startsWith("http://", true) && !t.startsWith("https://", true)) {
            "http://$t"
        } else t
    }

    suspend fun ensureHandshake(): StalkerAuth = withContext(Dispatchers.IO) {
        // A cached auth skips every network call.
        session.cachedAuth?.let { return@withContext it }

        val host = session.portalHost
        check(!host.isNullOrBlank()) { "Stalker host not set" }

        val mac = session.deviceMac
        check(!mac.isNullOrBlank()) { "Stalker MAC not set" }

        val cookie = "mac=$mac; stb_lang=en; timezone=Europe/Amsterdam"

        val endpoints = candidates(normalize(host))
        for (cfgUrl in endpoints) {
            // Any exception from a candidate is swallowed, so the loop moves on to the next
            // endpoint in list order.
            val token = runCatching { handshake(cfgUrl, cookie) }.getOrNull()
            if (token.isNullOrBlank()) continue

            // Validar sesión contra get_profile
            val profileOk = runCatching {
                api.getProfile(cfgUrl, cookie, "Bearer $token")
                true
            }.getOrDefault(false)

            // Si falla el profile pero el endpoint es /portal.php, seguimos con el token
            if (!profileOk && !cfgUrl.endsWith("/portal.php")) continue

            // Only the accepted endpoint is recorded; failed candidates leave the session
            // unchanged.
            val auth = StalkerAuth(cookie, token)
            session.cachedAuth = auth
            session.lastSuccessfulEndpoint = cfgUrl

            return@withContext auth
        }

        // Reached only when no candidate produced an accepted token; throws IllegalStateException.
        error("Stalker handshake failed for all endpoint candidates")
    }

    companion object {
        private const val TAG = "StalkerAuthEngine"
    }
}
