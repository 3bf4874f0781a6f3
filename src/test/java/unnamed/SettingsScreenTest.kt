/*
 * Shows the settings route inside a NavHost after signing in to the CATALOGUE panel and syncing
 * the live categories. A prebuilt SettingsViewModel is supplied through LocalViewModelStoreOwner.
 * The test navigates from a blank dashboard destination into settings. Menu items are found by the
 * string keys of StringResources, scrolled into view and clicked, and each click waits for idle.
 * The checks cover the account and application info, language, PIN, category hiding, logout and
 * close, reading results from the session and the preference flows.
 */
package unnamed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.NetTestApp.Companion.CATALOGUE

/** The settings route: the account it shows and its actions, through SettingsViewModel over the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class SettingsScreenTest {
    @get:Rule val tmp = TemporaryFolder()
    private val rule = createComposeRule()
    @get:Rule val host = rule.inHost()
    private val app by lazy { NetTestApp(tmp) }
    /**
     * Looks up the screen's texts by resource key, so the tests find items by the same strings the
     * screen shows.
     */
    private val s = StringResources()
    private lateinit var nav: NavHostController
    /**
     * Counts calls of the logout callback passed to the screen.
     */
    private var logouts = 0

    /** The model's flows read the database: they stop before it closes. */
    @After
    fun close() = app.close()

    /** The settings route as the nav host registers it, opened from a stand-in dashboard. */
    private fun showSettings() {
        // Live categories are synced so that managing categories has entries to click.
        runBlocking { app.signIn(app.startPanel(CATALOGUE)); app.live.syncCategories() }
        val model = app.owned(SettingsViewModel(app.auth, app.session, app.deviceIds, app.activations, app.prefs, app.sync,
            CategoryOverridesRepository(app.context, app.prefs), app.live, app.vod, app.series, app.db.categoryDao(),
            app.db.liveStreamDao(), app.db.vodStreamDao(), app.db.seriesDao(), app.db.epgEntryDao(), app.db.favoriteDao(), app.firebase))
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, "dashboard") {
                composable("dashboard") {}
                composable("playlists") {}
                composable("settings") { entry ->
                    CompositionLocalProvider(LocalViewModelStoreOwner provides ModelOwner(model)) {
                        // The content is invoked as the nav host's composable lambda: scope, back
                        // stack entry, current composer and a changed mask of 0.
                        SettingsScreenContent({ logouts++ }, NavigateToAccount(nav), NavigateToPlaylistsSettings(nav))
                            .invoke(this, entry, currentComposer, 0)
                    }
                }
            }
        }
        // Navigation runs after the first composition, which leaves dashboard on the back stack
        // for close to return to.
        rule.runOnIdle { nav.navigate("settings") }
        rule.waitForIdle()
    }

    private fun click(key: String) = rule.onNodeWithText(s.get(key)).performClick().also { rule.waitForIdle() }

    /** An item of the scrolling list on the left. */
    private fun item(key: String) = rule.onNodeWithText(s.get(key)).performScrollTo().performClick().also { rule.waitForIdle() }

    @Test
    fun accountInfoShowsTheSessionApplicationInfoTheVersionAndUserAccountOpensThePlaylists() {
        showSettings()
        val mac = runBlocking { app.session.rawMacFlow.first() }
        // The account info shows the session's MAC once the model's flows have loaded it.
        rule.waitUntil(5_000) { rule.onAllNodesWithText(mac).fetchSemanticsNodes().isNotEmpty() }
        item("set_application_info")
        rule.onNodeWithText("1.14.0").assertExists()
        rule.onNodeWithText("1").assertExists()
        item("set_account_info")
        click("set_user_account")
        // User account navigates to the playlists destination.
        assertEquals("playlists", nav.currentDestination?.route)
    }

    @Test
    fun languagePinAndCategoryActionsReachTheSettings() {
        showSettings()
        item("set_current_language")
        rule.onNodeWithText("العربية").performClick()
        // Picking Arabic stores "ar" as the language.
        runMainLooperUntil { runBlocking { app.prefs.languageFlow.first() } == "ar" }

        item("set_parental_control")
        rule.onNodeWithText(s.get("set_new_code")).performTextInput("4321")
        rule.onNodeWithText(s.get("set_confirm_code")).performTextInput("4322")
        click("set_save_pin")
        // A confirmation that differs gives the mismatch error and saves nothing.
        rule.onNodeWithText("New code and confirm code don't match").assertExists()
        // The confirmation is cleared before retyping, since text input appends.
        rule.onNodeWithText(s.get("set_confirm_code")).performTextClearance()
        rule.onNodeWithText(s.get("set_confirm_code")).performTextInput("4321")
        click("set_save_pin")
        // Reads the raw parentalPin key from DataStore until the matching code lands.
        runMainLooperUntil { runBlocking { app.prefs.dataStore.data.first()[app.prefs.parentalPin] } == "4321" }
        rule.onNodeWithText(s.get("set_successful")).assertExists()
        item("set_manage_categories")
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Sport").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Sport").performClick()
        // Clicking Sport hides its category, id "2".
        runMainLooperUntil { runBlocking { app.prefs.hiddenLiveCategoriesFlow.first() } == setOf("2") }
    }

    @Test
    fun logoutEndsTheSessionThenCallsBackAndCloseGoesBack() {
        showSettings()
        item("set_logout")
        // The wait is on the callback; by then the session must be logged out.
        runMainLooperUntil { logouts == 1 }
        assertFalse(runBlocking { app.session.isLoggedInFlow.first() })
        // Close pops settings back to the dashboard.
        item("set_close")
        assertEquals("dashboard", nav.currentDestination?.route)
    }
}
