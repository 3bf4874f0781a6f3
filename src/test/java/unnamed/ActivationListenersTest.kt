/*
 * Drives DeviceActivationListener and SnapshotChannelListener through FirebaseStore. Each test
 * registers a snapshot listener inside a produce block, so the listener sends into an unbounded
 * channel, and awaitClose removes the registration when the test cancels the channel. Snapshots
 * are posted to the main thread and arrive only when deliver idles the Robolectric main looper. So
 * every check idles first and then takes the value with next, which fails instead of waiting when
 * nothing was sent. Tests cover a mapped device document, defaults for missing fields, a read
 * error and a list of activation documents.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.standin.FirebaseStore
import com.zallafen.iptv.core.network.activation.DeviceActivation
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivationListenersTest {
    /**
     * The id of the device document under devices; expected activations carry it as their mac
     * unless the document stores its own.
     */
    private val mac = "00:1A:79:00:00:01"

    /**
     * The Unconfined dispatcher runs the producer body at once on the calling thread, so the
     * listener is registered before deliver runs. UNLIMITED capacity keeps the listener's sends
     * from ever suspending.
     */
    private fun CoroutineScope.activations() = produce<DeviceActivation?>(Dispatchers.Unconfined, Channel.UNLIMITED) {
        val registration = FirebaseFirestore.getInstance().collection("devices").document(mac)
            .addSnapshotListener(DeviceActivationListener(this, null, mac))
        // Removing the registration on cancel stops further snapshots from being sent into a
        // closed channel.
        awaitClose { registration.remove() }
    }

    /** Delivers the snapshots the stand-in posted to the main thread. */
    private fun deliver() = shadowOf(Looper.getMainLooper()).idle()

    /** The next value sent, which must be there already. */
    private fun <T> ReceiveChannel<T>.next(): T = tryReceive().also { assertTrue(it.isSuccess) }.getOrThrow()

    @Test
    fun documentChangeReachesTheMappedActivation() = runBlocking {
        val activations = activations()
        deliver()
        // No document is stored yet, so the first snapshot maps to null.
        assertNull(activations.next())

        // Every field given here lands in its constructor position below; the positions left null
        // are fields the document does not set.
        FirebaseStore.setDocument("devices/$mac", mapOf("key" to "K1", "status" to "active", "mode" to "xtream",
            "username" to "u", "password" to "p", "expiry" to 1_900_000_000L, "forceLogout" to true))
        deliver()
        assertEquals(DeviceActivation(mac, "K1", "active", "xtream", null, "u", "p", null, null, 1_900_000_000L, true),
            activations.next())
        activations.cancel()
    }

    @Test
    fun missingFieldsTakeTheirDefaultsAndAStoredMacWins() = runBlocking {
        // The document has only a mac field, which differs from the document id.
        FirebaseStore.setDocument("devices/$mac", mapOf("mac" to "AA:BB"))
        val activations = activations()
        deliver()
        // The stored mac replaces the document id, and every other field keeps the
        // DeviceActivation default.
        assertEquals(DeviceActivation(mac = "AA:BB"), activations.next())
        activations.cancel()
    }

    @Test
    fun listenerErrorSendsNull() = runBlocking {
        // Writing a lone "{" leaves the store file unparseable, so the listener gets an error
        // instead of a snapshot.
        File(ApplicationProvider.getApplicationContext<Context>().filesDir, "firebase-store.json").writeText("{")
        val activations = activations()
        deliver()
        assertNull(activations.next())
        activations.cancel()
    }

    @Test
    fun snapshotListMapsEachDocumentAndDropsThoseRemovedByUser() = runBlocking {
        // p2 is flagged removedByUser and must vanish from the list; p3 sets the flag to false and
        // must stay.
        FirebaseStore.setDocument("devices/$mac/activations/p1", mapOf("mode" to "stalker", "portalMac" to "AA:BB", "loadingMode" to "all"))
        FirebaseStore.setDocument("devices/$mac/activations/p2", mapOf("removedByUser" to true))
        FirebaseStore.setDocument("devices/$mac/activations/p3", mapOf("removedByUser" to false, "username" to "u"))
        // The element type is Any? because this listener sends a whole list per snapshot, not one
        // activation.
        val lists = produce<Any?>(Dispatchers.Unconfined, Channel.UNLIMITED) {
            val registration = FirebaseFirestore.getInstance().collection("devices").document(mac).collection("activations")
                .addSnapshotListener(SnapshotChannelListener(this))
            awaitClose { registration.remove() }
        }
        deliver()
        // In the list, each document id becomes the mac and templateId is "", in the order p1 then
        // p3.
        assertEquals(listOf(
            DeviceActivation(mac = "p1", mode = "stalker", templateId = "", portalMac = "AA:BB", loadingMode = "all"),
            DeviceActivation(mac = "p3", templateId = "", username = "u")
        ), lists.next())
        lists.cancel()
    }
}
