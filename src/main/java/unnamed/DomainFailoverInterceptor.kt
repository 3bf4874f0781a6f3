package unnamed

import dagger.Lazy
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

/**
 * OkHttp interceptor that routes requests through the portal server when one is
 * known, and otherwise through the current domain. When a domain is unreachable,
 * answers with a gateway/Cloudflare error status, or returns an HTML block page for
 * player_api.php, it moves to the next domain. When no domain works, it refreshes
 * the configuration from Firebase once and retries.
 *
 * Error messages are stripped of URLs, hosts and IP addresses before being rethrown.
 */
class DomainFailoverInterceptor
@Inject
constructor(
  val domainProvider: DomainProvider,
  val firebaseRefresher: Lazy<FirebaseConfigManager>,
  val portalServer: SessionManager,
) : Interceptor {

  companion object {
    val retryStatusCodes =
      setOf(
        502, // Bad Gateway
        503, // Service Unavailable
        504, // Gateway Timeout
        520, // Cloudflare Unknown Error
        521, // Cloudflare Web Server Is Down
        522, // Cloudflare Connection Timed Out
        523, // Cloudflare Origin Is Unreachable
        524, // Cloudflare A Timeout Occurred
        530, // Cloudflare 1xxx error
      )

    /**
     * Detects if a response is actually a block page (HTML instead of JSON).
     */
    fun looksLikeBlockPage(response: Response): Boolean {
      val contentType = response.header("Content-Type")?.lowercase().orEmpty()
      // Any text/html Content-Type counts as a block page, whatever the body holds.
      if (contentType.contains("text/html")) return true

      // Peek at the body for block page indicators without consuming it
      try {
        // peekBody copies at most 256 bytes and leaves the body unread, so the caller can still
        // use the response. If the peek fails, the response is treated as not a block page.
        val peek = response.peekBody(256).string().trim()
        if (peek.startsWith("<")) return true
      } catch (_: Exception) {}

      return false
    }

    val urlPattern = Regex("(?i)\\b(?:https?|rtmp|rtsp)://\\S+")
    val quotedDomainPattern = Regex("\"[A-Za-z0-9.-]+\\.[A-Za-z]{2,}\"")
    val ipAddressPattern = Regex("\\b\\d{1,3}(?:\\.\\d{1,3}){3}\\b")
  }

  fun sanitizeExceptionMessageForTelemetry(chain: Interceptor.Chain, e: IOException): String {
    val blockedHosts = mutableSetOf<String>()
    blockedHosts.add(chain.request().url.host)

    // runCatching keeps the sanitizer from throwing while handling another error. If the lookup
    // fails, that host is simply not masked.
    runCatching { runBlocking { portalServer.getServerUrl() } }
      .getOrNull()
      ?.toHttpUrlOrNull()?.host?.let { blockedHosts.add(it) }

    domainProvider.domains.forEach { d -> d.toHttpUrlOrNull()?.host?.let { blockedHosts.add(it) } }

    val original = e.message ?: ""
    var s = urlPattern.replace(original, "server")

    blockedHosts
      .filterNot { it.isBlank() }
      .forEach { host -> s = s.replace(host, "server", ignoreCase = true) }

    s = quotedDomainPattern.replace(s, "\"server\"")
    s = ipAddressPattern.replace(s, "x.x.x.x")
    return s
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    return try {
      interceptRouted(chain)
    } catch (e: IOException) {
      val sanitizedMessage = sanitizeExceptionMessageForTelemetry(chain, e)
      // The same IOException subtype is rethrown so callers can still branch on it. The cause is
      // not attached, so the unsanitized message is not carried along. SSLHandshakeException must
      // stay above SSLException because it is a subclass.
      throw when (e) {
        is UnknownHostException -> UnknownHostException(sanitizedMessage)
        is SocketTimeoutException -> SocketTimeoutException(sanitizedMessage)
        is ConnectException -> ConnectException(sanitizedMessage)
        is NoRouteToHostException -> NoRouteToHostException(sanitizedMessage)
        is SSLHandshakeException -> SSLHandshakeException(sanitizedMessage)
        is SSLException -> SSLException(sanitizedMessage)
        is ProtocolException -> ProtocolException(sanitizedMessage)
        else -> IOException(sanitizedMessage)
      }
    }
  }

  fun interceptRouted(chain: Interceptor.Chain): Response {
    val originalRequest = chain.request()

    val endpoint = runBlocking { portalServer.getServerUrl() }
    // A blank or unparsable portal server falls through to domain failover. The portal route
    // itself never fails over, and its errors propagate directly.
    if (!endpoint.isBlank()) {
      val serverUrl = endpoint.toHttpUrlOrNull()
      if (serverUrl != null) {
        // Only scheme, host and port are swapped. Path, query and headers are kept.
        val newUrl =
          originalRequest.url.newBuilder()
            .scheme(serverUrl.scheme)
            .host(serverUrl.host)
            .port(serverUrl.port)
            .build()
        val request = originalRequest.newBuilder().url(newUrl).header("Connection", "close").build()
        return chain.proceed(request)
      }
    }

    // Only this top-level call allows a Firebase refresh. failWith re-enters with false, so
    // Firebase is refreshed at most once per request.
    return interceptWithFailover(chain, allowFirebaseRefresh = true)
  }

  fun interceptWithFailover(
    chain: Interceptor.Chain,
    allowFirebaseRefresh: Boolean,
  ): Response {
    val originalRequest = chain.request()
    var lastException: IOException? = null
    // This is at least one pass, even when the domain list is empty.
    val maxAttempts = if (domainProvider.domains.size >= 1) domainProvider.domains.size else 1

    // If every pass ends in a non-null refresh, the loop runs out and rethrows the last connect
    // error. If there was none, as with retry statuses only, it throws a generic one.
    for (attempt in 0 until maxAttempts) {
      // This is re-read on every pass because refreshDomains may have run since the last one.
      val currentDomain = domainProvider.currentDomain.value
      val domainUrl = currentDomain.toHttpUrlOrNull()

      if (domainUrl == null) {
        // The current domain is not a valid URL — move on to the next domain.
        android.util.Log.e(
          "DomainFailover",
          "Invalid domain URL: '$currentDomain' -> switching / refreshing",
        )
        val newDomain = runBlocking { domainProvider.refreshDomains() }
        if (newDomain == null || newDomain.isNullOrBlank() || newDomain.toHttpUrlOrNull() == null) {
          return failWith(chain, allowFirebaseRefresh, null, "No valid domain configured")
        }
        continue
      }

      // Rewrite the request to target the failover domain
      val newUrl =
        originalRequest.url.newBuilder()
          .scheme(domainUrl.scheme)
          .host(domainUrl.host)
          .port(domainUrl.port)
          .build()

      val newRequest =
        originalRequest.newBuilder()
          .url(newUrl)
          .build()

      try {
        val response = chain.proceed(newRequest)

        if (response.code in retryStatusCodes) {
          // The rejected response is closed before proceed is called again, so its connection is
          // released.
          response.close()
          val newDomain = runBlocking { domainProvider.refreshDomains() }
          if (newDomain == null) {
            return failWith(
              chain,
              allowFirebaseRefresh,
              null,
              "All domains down (HTTP ${response.code})",
            )
          }
          continue // retry with new domain
        }

        // Body is HTML (block page) on player_api.php — treat as a failed
        // domain and try the next one.
        val requestPath = newRequest.url.encodedPath
        // Only player_api.php responses get the block-page check.
        if (requestPath.contains("player_api.php") && looksLikeBlockPage(response)) {
          response.close()

          val newDomain = runBlocking { domainProvider.refreshDomains() }
          if (newDomain == null) {
            return failWith(
              chain,
              allowFirebaseRefresh,
              null,
              "All domains return block pages",
            )
          }
          continue
        }

        // Successful response — reset the refresh count and probe the
        // current domain on the provider's dispatcher.
        if (response.isSuccessful) {
          // This blocks the calling thread until the probe finishes, before the response is
          // returned.
          runBlocking {
            val domain = domainProvider.currentDomain.value
            domainProvider.refreshCount = 0
            withContext(domainProvider.dispatcher) {
              probeDomain(domain, domainProvider)
            }
          }
        }

        return response
      } catch (e: IOException) {
        lastException = e

        // Only failover on connection errors, not on protocol-level errors.
        val isConnectError =
          e is java.net.ConnectException ||
            e is java.net.UnknownHostException ||
            e is java.net.SocketTimeoutException

        // Other IOExceptions, SSL and protocol errors included, skip failover and surface at once.
        // intercept still sanitizes them.
        if (!isConnectError) throw e

        val newDomain = runBlocking { domainProvider.refreshDomains() }
        if (newDomain == null) {
          return failWith(chain, allowFirebaseRefresh, e, "All domains unreachable")
        }
      }
    }

    // Exhausted all failover attempts
    throw lastException ?: IOException("Domain failover exhausted all attempts")
  }

  fun failWith(
    chain: Interceptor.Chain,
    allowFirebaseRefresh: Boolean,
    lastException: IOException?,
    reason: String,
  ): Response {
    // On the second pass a failure throws instead of refreshing again.
    if (!allowFirebaseRefresh) {
      android.util.Log.e(
        "DomainFailover",
        "$reason — Firebase refresh budget exhausted",
      )
      throw IOException("$reason. Firebase refresh did not yield working domains.", lastException)
    }
    val refreshed = runBlocking { refreshFirebase() }
    if (refreshed) {
      // A successful refresh reruns the whole failover loop once, with refresh disabled.
      return interceptWithFailover(chain, allowFirebaseRefresh = false)
    }
    android.util.Log.e("DomainFailover", "Firebase refresh failed — surfacing original error")
    throw IOException("$reason. Firebase refresh failed.", lastException)
  }

}
