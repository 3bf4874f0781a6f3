package unnamed

import com.zallafen.iptv.core.model.StreamType
import com.zallafen.iptv.core.model.StreamUrl

/**
 * The session's stream URLs (also known to the player screens as AuthUrlBuilder): the base URL,
 * the credentials the /live/, /movie/ and /series/ paths carry, and the app name they send.
 */
class StreamUrlFactory(
    private val sessionManager: SessionManager,
    private val domainProvider: DomainProvider,
    val appName: String,
) {
    data class Credentials(val username: String, val password: String, val mac: String)

    /** The session's server, or the current domain when it names none, as DomainFailoverInterceptor routes. */
    suspend fun baseUrl(): String =
        sessionManager.getServerUrl().ifBlank { domainProvider.currentDomain.value }.trimEnd('/')

    suspend fun getCredentials() = Credentials(sessionManager.getUsername(), sessionManager.getPassword(), sessionManager.getMac())

    /** {base}/live/{user}/{pass}/{id}.ts with the mac and appname that the movie and episode URLs carry. */
    suspend fun build(streamId: Int): StreamUrl {
        val credentials = getCredentials()
        return StreamUrl(
            "${baseUrl()}/live/${credentials.username}/${credentials.password}/$streamId.ts?mac=${credentials.mac}&appname=$appName",
            StreamType.LIVE,
        )
    }
}
