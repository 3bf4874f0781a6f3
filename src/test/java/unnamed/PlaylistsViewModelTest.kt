/*
 * Lists and picks playlists through PlaylistsViewModel from documents written into FirebaseStore.
 * The documents are keyed by the device id and point at a template whose host is the local panel.
 * The test waits on the main looper until the list and the device key are filled in. It then runs
 * activate and checks the active playlist, the loading mode and the session credentials it stored.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.firebase.standin.FirebaseStore
import com.zallafen.iptv.feature.live.impl.PlaylistsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NetTestApp.Companion.CATALOGUE

/** The playlists screen's list from Firestore, and selecting a playlist. */
@RunWith(RobolectricTestRunner::class)
class PlaylistsViewModelTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }

    @After
    fun close() = app.close()

    @Test
    fun playlistsAreListedInOrderAndSelectingOneBindsItsSource() = runBlocking {
        // The device id comes first, since every document path below is built from it.
        val device = app.deviceIds.getOrCreateDeviceId()
        val host = app.startPanel(CATALOGUE)
        // Template t1 holds the panel host. Both playlists point at it through "url" and
        // "templateId".
        FirebaseStore.setDocument("templates/t1", mapOf("host" to host))
        // "index" sets the list order: b (index 0) is listed before a (index 1).
        FirebaseStore.setDocument("users/$device/playlist/b", mapOf("name" to "Sport", "url" to "t1", "index" to 0))
        FirebaseStore.setDocument("users/$device/playlist/a", mapOf("name" to "Home", "url" to "t1", "index" to 1))
        // The device document carries the mode, the credentials and the loading mode that
        // activation stores.
        FirebaseStore.setDocument("devices/$device/playlists/a", mapOf("status" to "active", "mode" to "xtream", "templateId" to "t1",
            "username" to "user", "password" to "pass", "loadingMode" to "all"))
        FirebaseStore.setDocument("devices/$device/playlists/b", mapOf("status" to "active", "mode" to "stalker", "templateId" to "t1",
            "portalMac" to "00:1A:79:00:00:02"))
        val vm = app.owned(PlaylistsViewModel(app.deviceIds, app.activations, app.prefs, app.sync, SourceSwitchGate()))
        runMainLooperUntil { vm.savedPlaylistsFlow.value.size == 2 && vm.deviceKey.value.isNotEmpty() }
        // The stalker playlist's device document has no loadingMode, so its entry shows "".
        assertEquals(listOf(SavedPlaylist("b", "Sport", "", "stalker"), SavedPlaylist("a", "Home", "all", "xtream")),
            vm.savedPlaylistsFlow.value)
        assertEquals(app.prefs.getOrCreateDeviceActivationKey(), vm.deviceKey.value)

        // activate suspends, so it runs in the model's scope, and the test waits on the job while
        // the main looper runs.
        val pick = vm.viewModelScope.launch { vm.activate("a", "all") }
        runMainLooperUntil { pick.isCompleted }
        assertEquals(listOf("a", "all"), listOf(app.prefs.getActivePlaylistId(), app.prefs.contentLoadingModeFlow.first()))
        // The username and password come from the device document, and the server URL comes from
        // the template's host.
        assertEquals(listOf("user", "pass", host), listOf(app.session.rawUsernameFlow.first(), app.session.rawPasswordFlow.first(),
            app.session.rawServerUrlFlow.first()))
    }
}
