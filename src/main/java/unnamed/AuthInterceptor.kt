/*
 * Adds login details to outgoing OkHttp requests as URL query parameters. A getactivecodepass call
 * only gets appname added. A request that already has a username goes out unchanged. Any other
 * request gets the username, password and mac from SessionManager plus appname, unless the stored
 * username is empty.
 */
package unnamed

import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor(
    private val sessionManager: SessionManager,
    @Named("appName") private val appName: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val originalUrl = request.url

        // Special case: active code check — always inject appname
        if (originalUrl.queryParameter("action") == "getactivecodepass") {
            val urlWithApp = originalUrl.newBuilder()
                .addQueryParameter("appname", appName)
                .build()
            return chain.proceed(request.newBuilder().url(urlWithApp).build())
        }

        // If the username param already exists, the request is sent unchanged
        if (originalUrl.queryParameter("username") != null) {
            return chain.proceed(request)
        }

        // Inject cached credentials if available
        val (username, password, mac) = runBlocking {
            // runBlocking lets the synchronous intercept call read the session values, and it
            // blocks this OkHttp thread until all three have been read.
            Triple(
                sessionManager.getUsername(),
                sessionManager.getPassword(),
                sessionManager.getMac()
            )
        }

        // An empty username means no login is stored, so the request goes out without any of the
        // four parameters, whatever password and mac hold.
        if (username.isEmpty()) {
            return chain.proceed(request)
        }

        val urlWithAuth = originalUrl.newBuilder()
            .addQueryParameter("username", username)
            .addQueryParameter("password", password)
            .addQueryParameter("mac", mac)
            .addQueryParameter("appname", appName)
            .build()

        return chain.proceed(request.newBuilder().url(urlWithAuth).build())
    }
}
