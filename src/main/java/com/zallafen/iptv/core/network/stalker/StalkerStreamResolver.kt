/*
 * Turns stored portal commands into playable StreamUrl values for live, VOD and series items. Each
 * public method picks a link type and a stream type, then calls resolve. resolve returns early
 * when the command already holds a URL with stream and play_token parameters. Otherwise it runs
 * the auth handshake, reads the last working endpoint from the shared session and asks the API to
 * create a link. Any failure other than cancellation yields null.
 */
package com.zallafen.iptv.core.network.stalker

import com.zallafen.iptv.core.model.StreamType
import com.zallafen.iptv.core.model.StreamUrl
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Singleton

@Singleton
class StalkerStreamResolver @Inject constructor(
    private val session: StalkerSession,
    private val api: StalkerApiService,
    private val authEngine: StalkerAuthEngine
) {

    private fun extractUrl(raw: String?): String? {
        val str = raw?.trim().orEmpty()
        if (str.isBlank()) return null
        val regex = Regex("""https?://\S+""")
        return regex.find(str)?.value
    }

    private fun isAlreadyResolved(url: String): Boolean {
        return url.contains("stream=") && url.contains("play_token=")
    }

    private suspend fun resolve(internalCmd: String?, type: String, streamType: StreamType, series: String? = null): StreamUrl? {
        if (internalCmd.isNullOrBlank()) return null
        try {
            val extracted = extractUrl(internalCmd)
            if (extracted != null && isAlreadyResolved(extracted)) {
                return StreamUrl(extracted, streamType)
            }

            val auth = authEngine.ensureHandshake()
            // Without a recorded endpoint there is no portal to ask, so the result is null.
            val portal = session.lastSuccessfulEndpoint ?: return null

            val res = api.createLink(
                url = portal,
                cookie = auth.macCookie,
                authHeader = "Bearer ${auth.token}",
                type = type,
                cmd = internalCmd,
                series = series
            )

            val resolved = extractUrl(res.js?.cmd)
            if (resolved == null) return null

            return StreamUrl(resolved, streamType)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that stopping the coroutine is not turned into a plain
            // null result.
            throw e
        } catch (e: Exception) {
            return null
        }
    }

    suspend fun resolveLiveUrl(internalCmd: String?): StreamUrl? {
        return resolve(internalCmd, "itv", StreamType.LIVE)
    }

    suspend fun resolveVodUrl(internalCmd: String?): StreamUrl? {
        return resolve(internalCmd, "vod", StreamType.VOD)
    }

    // Series episodes are requested as "vod" links, with the episode number taken from the "|episode=" suffix
    suspend fun resolveSeriesUrl(internalCmd: String?): StreamUrl? {
        if (internalCmd.isNullOrBlank()) return null
        val seriesMatch = Regex("""\|episode=(\d+)""").find(internalCmd)
        val episodeId = seriesMatch?.groupValues?.get(1)
        // For "abc|episode=3" the cmd becomes "abc" and episodeId becomes "3". Without the suffix,
        // episodeId is null and cmd is only trimmed.
        val cmd = internalCmd.substringBefore("|episode=").trim()
        return resolve(cmd, "vod", StreamType.SERIES, episodeId)
    }
}
