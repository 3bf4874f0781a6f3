/*
 * Renders the dashboard route inside a real NavHost over a synced catalogue and checks what it
 * shows and where its clicks lead. ModelOwner stores a prebuilt DashboardViewModel under the
 * provider's default key, so the route's view-model lookup finds it instead of building one.
 * showDashboard starts and syncs a panel, then composes the route beside empty destinations. opens
 * clicks a label, checks the route and argument reached, and pops back, so several checks can run
 * one after another. The update tests set a config value, move the clock past the delayed check,
 * and inspect the offer and the installer intent.
 */
package unnamed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.standin.FirebaseStore
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.feature.live.impl.DashboardViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.NetTestApp.Companion.CATALOGUE
import java.io.File

/** Holds the model a test built where hiltViewModel() looks first, as the nav entry holds the one Hilt builds. */
class ModelOwner(model: ViewModel) : ViewModelStoreOwner {
    /**
     * The key follows the one ViewModelProvider uses for a model requested without a key: its
     * default-key prefix, a colon and the class's canonical name.
     */
    override val viewModelStore = ViewModelStore().apply { put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + model.javaClass.canonicalName, model) }
}

/** The dashboard route over a synced catalogue: its rows, its navigation and its update offer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class DashboardScreenTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Not a rule on its own. inHost wraps it so the host activity is registered before each test
     * and the main looper is drained after it.
     */
    private val rule = createComposeRule()
    @get:Rule val host = rule.inHost()
    private val app by lazy { NetTestApp(tmp) }
    /**
     * Assigned inside setContent, so it can be used only after showDashboard has composed.
     */
    private lateinit var nav: NavHostController

    /** The sync locks are shared by every SyncDataUseCase: a load left running would hold them for the next test. */
    @After
    fun close() = app.close()

    /** The dashboard route as the nav host registers it, with its navigation classes, beside stand-in routes. */
    private fun showDashboard(): String {
        val server = app.startPanel(CATALOGUE)
        // Signs in and syncs before the model is built, so its rows read a filled database.
        runBlocking { app.signIn(server); app.sync() }
        val model = app.owned(DashboardViewModel(app.live, app.vod, app.series, app.session, app.deviceIds, app.activations, app.prefs,
            app.sync, CategoryOverridesRepository(app.context, app.prefs)))
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, "dashboard") {
                composable("dashboard") { entry ->
                    CompositionLocalProvider(LocalViewModelStoreOwner provides ModelOwner(model)) {
                        DashboardNavigation(NavigateToLive(nav), NavigateToCategories(nav), NavigateToPlayer(nav),
                            NavigateToLivePlayer(nav), NavigateToTabs(nav)) { nav.navigate("series/$it") }.invoke(this, entry, currentComposer, 0)
                    }
                }
                // Empty destinations for every route the dashboard can open, so each navigate()
                // has a target and the route reached can be read.
                for (route in listOf("live", "vod", "vod/{vodId}", "series", "series/{seriesId}", "settings")) composable(route) {}
            }
        }
        return server
    }

    private fun opens(label: String, route: String, id: String? = null) {
        rule.onNodeWithText(label).performClick()
        rule.waitForIdle()
        // !! fails the test when the click left no entry on the back stack.
        val entry = nav.currentBackStackEntry!!
        assertEquals(route, entry.destination.route)
        // The argument name is taken from between the braces of the route pattern. For example,
        // "vod/{vodId}" gives vodId.
        if (id != null) assertEquals(id, entry.arguments?.getString(route.substringAfter('{').substringBefore('}')))
        // Returns to the dashboard so that the next opens call can find its label again.
        nav.popBackStack()
        rule.waitForIdle()
    }

    @Test
    fun rowsShowTheSyncedCatalogueAndTheTilesAndMenuOpenTheirRoutes() {
        showDashboard()
        // The rows fill after composition, so the test waits up to ten seconds for Alpha before
        // checking the rest.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Alpha").fetchSemanticsNodes().isNotEmpty() }
        for (name in listOf("Alpha", "Beta", "Lost", "Dark")) rule.onNodeWithText(name).assertExists()
        // Alpha is movie 501 and Dark is series 31 in the catalogue. Each id reaches its route as
        // a string argument.
        opens("Alpha", "vod/{vodId}", "501")
        opens("Dark", "series/{seriesId}", "31")
        // Menu labels are looked up by key, so the test matches the same text the screen draws.
        val s = StringResources()
        opens(s.get("dash_live"), "live")
        opens(s.get("dash_movies"), "vod")
        opens(s.get("dash_series"), "series")
        opens(s.get("dash_settings"), "settings")
    }

    private fun offerUpdate(versionName: String, versionCode: Int, apkUrl: String) {
        FirebaseStore.setConfigValue("app_update",
            """{"version_name": "$versionName", "version_code": $versionCode, "apk_url": "$apkUrl", "changelog": "Fixes"}""")
    }

    /** The update check runs 2 s after the dashboard shows. */
    private fun afterUpdateCheck() {
        // The compose clock drives the 2 s delay. Advancing it by 2.5 s moves past the point where
        // the check starts.
        rule.mainClock.advanceTimeBy(2_500)
        // Then the main looper is pumped until the check reports that it has run.
        runMainLooperUntil { UpdateCheckState.checked }
        rule.waitForIdle()
    }

    @Test
    fun aNewerUpdateIsOfferedAndUpdateDownloadsAndOpensTheInstaller() {
        val server = showDashboard()
        // The APK URL points at a movie file the panel serves, so the download has a non-empty
        // body.
        offerUpdate("9.9.9", 900, "$server/movie/user/pass/501.mkv")
        afterUpdateCheck()
        rule.onNodeWithText("v9.9.9 available").assertExists()
        rule.onNodeWithText("Fixes").assertExists()
        rule.onNodeWithText(StringResources().get("dash_update")).performClick()
        val installer = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // Pumps the looper until the shadow application records an activity start.
        runMainLooperUntil { installer.peekNextStartedActivity() != null }
        val intent = installer.nextStartedActivity
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The installer receives a content URI from the app's file provider rather than a file
        // path.
        assertEquals("com.streambuzz.leopro.fileprovider", intent.data?.authority)
        // The download is kept under updates in the cache directory.
        assertTrue(File(app.context.cacheDir, "updates/update.apk").length() > 0)
    }

    @Test
    fun theInstalledVersionIsNotOfferedAsAnUpdate() {
        showDashboard()
        // The offer names the installed version, so no banner for it may appear.
        offerUpdate("1.14.0", 1, "http://127.0.0.1:9/app.apk")
        afterUpdateCheck()
        assertTrue(rule.onAllNodesWithText("v1.14.0 available").fetchSemanticsNodes().isEmpty())
    }
}
