/*
 * Follows pairing through ActivationViewModel, built on NetTestApp's activation repository and
 * binder. The test waits on the main looper for the pairing code. It then writes the device's
 * playlist document twice in FirebaseStore. While the status is pending, the playlist id is
 * recorded but the session username stays empty. Once the status is active, the view model's state
 * carries the host from the template, and the credentials and that host are written into the
 * session. The template document is written first, since the expected host comes from
 * templates/t1.
 */
package unnamed

import com.google.firebase.standin.FirebaseStore
import com.zallafen.iptv.feature.auth.impl.ActivationViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NetTestApp.Companion.CATALOGUE

/** Pairing: the device shows its key; the activation a reseller writes in Firestore is followed and bound once active. */
@RunWith(RobolectricTestRunner::class)
class ActivationViewModelTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }

    @After
    fun close() = app.close()

    /**
     * templateId t1 links the activation to the templates/t1 document that holds the panel host.
     */
    private fun activation(status: String) = mapOf("mac" to "00:1A:79:00:00:01", "status" to status, "mode" to "xtream",
        "templateId" to "t1", "username" to "user", "password" to "pass")

    @Test
    fun theActivationFollowsItsDocumentAndIsBoundOnceActive() = runBlocking {
        val device = app.deviceIds.getOrCreateDeviceId()
        val host = app.startPanel(CATALOGUE)
        FirebaseStore.setDocument("templates/t1", mapOf("host" to host))
        val vm = app.owned(ActivationViewModel(app.activations, app.binder))
        // The pairing code is filled in asynchronously, so the test runs the main looper until it
        // is non-empty.
        runMainLooperUntil { vm.pairingCodeState.value.isNotEmpty() }
        assertEquals(app.prefs.getOrCreateDeviceActivationKey(), vm.pairingCodeState.value)

        // Until the reseller gives the device a playlist, activation is retried.
        FirebaseStore.setDocument("devices/$device/playlists/p1", activation("pending"))
        runMainLooperUntil { vm.activationState.value?.status == "pending" }
        // The playlist id is stored as active even while the activation is only pending.
        assertEquals("p1", app.prefs.getActivePlaylistId())
        // Nothing is bound yet, so the session still has an empty username.
        assertEquals("", app.session.rawUsernameFlow.first())

        FirebaseStore.setDocument("devices/$device/playlists/p1", activation("active"))
        runMainLooperUntil { vm.activationState.value?.status == "active" }
        // The host comes from the template document, not from the activation, which names only
        // templateId.
        assertEquals(host, vm.activationState.value?.host)
        assertEquals(listOf("user", "pass", host), listOf(app.session.rawUsernameFlow.first(), app.session.rawPasswordFlow.first(),
            app.session.rawServerUrlFlow.first()))
    }
}
