/*
 * Renders AuthRoute and PlaylistsRoute in a compose rule over view models built by hand from
 * NetTestApp parts. The auth tests point the domain list at a fresh panel and wait for the code
 * field to take input. They then check the device id, version and error text, or that a valid code
 * signs in and calls back once. The playlists test signs in to one panel and lists the device's
 * playlists from FirebaseStore. It clicks a playlist bound to a second panel and checks that the
 * bind and sync finish though the click's back callback cancels the view model scope.
 */
package unnamed

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.viewModelScope
import com.google.firebase.standin.FirebaseStore
import com.zallafen.iptv.feature.auth.impl.AuthRoute
import com.zallafen.iptv.feature.auth.impl.AuthViewModel
import com.zallafen.iptv.feature.live.impl.PlaylistsViewModel
import kotlinx.coroutines.cancel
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
import unnamed.NetTestApp.Companion.EXPIRY

/** The activation (auth) and playlists screens on their view models, built by hand as Hilt builds them. */
@RunWith(RobolectricTestRunner::class)
class AuthPlaylistsScreensTest {
    private val rule = createComposeRule()
    @get:Rule val host = rule.inHost()
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }

    @After
    fun close() = app.close()

    /**
     * waitUntil throws after 10 s if no node has the text, so a call that returns is the check
     * itself.
     */
    private fun shown(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The code field once it takes input: it is disabled while the start's auto login runs. */
    private fun codeField() = rule.onNode(hasSetTextAction()).also {
        // onNode resolves lazily, so waiting inside also still runs before the caller's input
        // reaches the field.
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The activation screen over a panel whose one account's password, 482913, is its code. */
    private fun authScreen(onAuthSuccess: () -> Unit) {
        // The account's exp_date is EXPIRY, so the code 482913 signs in as an active account.
        val panel = app.startPanel("""{"accounts": [{"username": "u1", "password": "482913", "exp_date": "$EXPIRY"}]}""")
        // Both the domain list and the current domain point at this panel, so the view model signs
        // in against it.
        app.domains.domains = listOf(panel)
        app.domains.currentDomain.value = panel
        val model = app.owned(AuthViewModel(app.auth, LoginStore(app.auth), app.deviceIds, app.session, "leopro"))
        rule.setContent { AppTheme { AuthRoute(onAuthSuccess, model) } }
    }

    @Test
    fun theActivationScreenShowsTheDeviceIdAndTheAppVersionAndAWrongCodeItsError() {
        authScreen {}
        // The screen is expected to show the device id in lower case.
        shown(runBlocking { app.deviceIds.getOrCreateDeviceId() }.lowercase())
        rule.onNodeWithText("Active Code Activation").assertIsDisplayed()
        rule.onNodeWithText("v1.14.0").assertIsDisplayed()
        codeField().performTextInput("000000")
        rule.onNodeWithText("ACTIVATE").performClick()
        // Both lines of the error, joined by \n, must match one node's text.
        shown("Wrong Code!\nThe activation code you entered is incorrect.")
    }

    @Test
    fun aValidCodeSignsInAndLeavesTheScreen() = runBlocking {
        var successes = 0
        authScreen { successes++ }
        shown("ACTIVATE")
        // Replacement clears whatever the field holds before writing the code.
        codeField().performTextReplacement("482913")
        rule.onNodeWithText("ACTIVATE").performClick()
        // waitForIdle inside the loop lets compose apply state changes, so the success callback
        // can fire.
        runMainLooperUntil { rule.waitForIdle(); successes == 1 }
        assertEquals("u1", app.session.rawUsernameFlow.first())
    }

    @Test
    fun thePlaylistsScreenListsTheDevicesPlaylistsAndAPlaylistOfAnotherPanelIsBoundAndSyncedThoughTheScreenLeaves() = runBlocking {
        // The first panel is signed into and synced, so there is a catalogue for the bind to wipe.
        app.signIn(app.startPanel(CATALOGUE))
        app.sync()
        val device = app.deviceIds.getOrCreateDeviceId()
        // The second panel differs only in naming its series category Crime, which shows which
        // panel's catalogue is stored.
        val other = app.startPanel(CATALOGUE.replace("Drama", "Crime"))
        FirebaseStore.setDocument("templates/t1", mapOf("host" to other))
        // Both playlist documents use template t1 as their url; index sets their position, and
        // only "a" gets an activation below.
        FirebaseStore.setDocument("users/$device/playlist/b", mapOf("name" to "Sport", "url" to "t1", "index" to 0))
        FirebaseStore.setDocument("users/$device/playlist/a", mapOf("name" to "Home", "url" to "t1", "index" to 1))
        // The active activation for "a" supplies credentials, and its template's host is the
        // second panel.
        FirebaseStore.setDocument("devices/$device/playlists/a", mapOf("status" to "active", "mode" to "xtream", "templateId" to "t1",
            "username" to "user", "password" to "pass"))
        var backs = 0
        val model = PlaylistsViewModel(app.deviceIds, app.activations, app.prefs, app.sync, SourceSwitchGate())
        // Back leaves the screen and clears its view model at once, as the nav host does.
        rule.setContent { AppTheme { PlaylistsRoute({ backs++; model.viewModelScope.cancel() }, model) } }
        shown("Home")
        rule.onNodeWithText("Sport").assertIsDisplayed()
        shown(app.prefs.getOrCreateDeviceActivationKey())
        rule.onNodeWithText("Home").performClick()
        // The bind wipes the first panel's catalogue and syncs the other's; the app's next sync waits for that one to end.
        runMainLooperUntil { runBlocking { app.series.observeCategories().first() }.map { it.name } == listOf("Crime") }
        app.sync()
        assertEquals(listOf("Crime"), app.series.observeCategories().first().map { it.name })
        // One back, "a" stored as the active playlist, and the session now on the second panel.
        assertEquals(listOf(1, "a", other), listOf(backs, app.prefs.getActivePlaylistId(), app.session.rawServerUrlFlow.first()))
    }
}
