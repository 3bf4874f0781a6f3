/*
 * Exposes connectivity as a Flow of Booleans: each collector registers its own default-network
 * callback, gets the current state first, and drops repeated values.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device has an internet connection, for the offline banner of ZallaFenApp. */
@Singleton
class NetworkMonitor @Inject constructor(@ApplicationContext context: Context) {
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val online: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(true) }
            // Another network may still be up, so losing one re-checks rather than sending false.
            override fun onLost(network: Network) { trySend(isOnline()) }
        }
        // Sent before registering so collectors start with a value even if no callback fires.
        trySend(isOnline())
        connectivity.registerDefaultNetworkCallback(callback)
        // Stays open until collection ends, then unregisters.
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    @Suppress("DEPRECATION")
    private fun isOnline() = connectivity.activeNetworkInfo?.isConnected == true
}
