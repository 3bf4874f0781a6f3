package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the owner's current User-Agent (VLC's, or a set-top box's for play_token links) with each stream request. */
class OwnerHeaderInterceptor(private val owner: StreamPlayer) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", owner.currentUserAgent).build())
}
