/*
 * Starts MainActivity through Hilt under Robolectric, with native graphics on a 960×540 dp
 * landscape screen. startStubs serves a panel stub from a JSON file and hands its address to the
 * app as a domain list in Remote Config. The tests poll the semantics tree with until, which
 * advances both the compose clock and real time because the panel answers in real time. One test
 * records the activation screen as text and a PNG. Another activates and opens every NavHost
 * route. A third checks that the boot receiver launches the app only when auto start is on.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onRoot
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.standin.FirebaseStore
import com.zallafen.iptv.BootReceiver
import com.zallafen.iptv.MainActivity
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.panel.PanelStub

/**
 * The app as it starts: MainActivity (Hilt) on the panel and Firebase stand-ins. Run alone, the
 * first test is the start command of the README: it prints the text of the screen the app reaches
 * and saves a screenshot of it to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class AppStartTest {
    /**
     * The compose rule is registered only through the wrapper that inHost returns, which is the
     * field JUnit sees.
     */
    private val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val host = rule.inHost()
    private val panel = PanelStub()
    /**
     * Guards close, so the panel is stopped only by tests that started it; the boot receiver test
     * never does.
     */
    private var started = false

    @After
    fun close() { if (started) panel.stop() }

    /** The panel stand-in with one account (its password is the activation code), as the domain list of Remote Config. */
    private fun startStubs(data: String = """{"accounts": [{"username": "demo", "password": "123456"}]}""") {
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().filesDir
        val file = File(dir, "panel.json").apply { writeText(data) }
        // panel.start serves the JSON file, and the string it returns is the whole content of
        // domains.txt.
        val domains = File(dir, "domains.txt").apply { writeText(panel.start(file.toPath())) }
        started = true
        FirebaseStore.setConfigValue("Activity1_enc", "AAAA")  // no decoder here (NativeCrypto): the plain key is read
        // The domain list reaches the app as the file URI of domains.txt under the Activity1 key.
        FirebaseStore.setConfigValue("Activity1", domains.toURI().toString())
    }

    /**
     * The unmerged tree lists nested texts separately; a node with several text values gives them
     * joined by a space.
     */
    private fun texts(): List<String> = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().all()
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }

    /**
     * Depth-first, each node before its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Idles the UI in real time (the panel answers in real time) until done, 60 s at most. */
    private fun until(done: () -> Boolean) {
        // Each round applies pending work before the check. It then advances the compose clock by
        // the same 100 ms it sleeps, so UI delays and real network time move together.
        repeat(600) {
            rule.waitForIdle()
            if (done()) return
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(100)
        }
        // The failure message lists the screen's texts so the reached screen can be seen.
        throw AssertionError("not reached: ${texts()}")
    }

    @Test
    fun theAppStartsOnTheActivationScreen() {
        startStubs()
        // Both conditions must hold, so a screen still showing Loading... is not yet taken as the
        // activation screen.
        until { !shown("Loading...") && shown("Active Code Activation") }
        val screen = texts()
        println("Screen text:\n" + screen.joinToString("\n"))
        val view = rule.activity.window.decorView
        // The bitmap has the decor view's size; draw renders the hierarchy, which GraphicsMode
        // NATIVE makes real pixels.
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // The path is relative to the working directory, and outputStream throws if the target
        // directory does not exist.
        File("target/app-start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + File("target/app-start.png").absolutePath)
    }

    @Test
    fun afterActivationEveryRouteOfTheNavHostOpensItsScreen() {
        startStubs(CATALOGUE)
        lateinit var nav: NavHostController
        // The activity's content is replaced by a NavHost starting at "auth", so the test holds
        // the controller it navigates.
        rule.activity.setContent {
            AppTheme { nav = rememberNavController(); MainNavHost(nav, "auth", {}) }
        }
        // The code field takes input once the start's auto login is over.
        until { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // 123456 is the demo account's password in CATALOGUE, which serves as the activation code.
        rule.onNode(hasSetTextAction()).performTextInput("123456")
        rule.onNodeWithText("ACTIVATE").performClick()
        // Reaching dashboard with the movie Alpha shown means the catalogue was synced after
        // activation.
        until { nav.currentDestination?.route == "dashboard" && shown("Alpha") }
        // Route, its destination, a text of its screen (the live player shows only the picture until
        // a key or touch brings its controls up).
        val routes = listOf(
            Triple("live", "live?adult={adult}", "Favorites"), Triple("live/7", "live/{streamId}", null),
            Triple("playlists", "playlists", "Playlists"), Triple("vod", "vod", "Alpha"),
            Triple("vod/501", "vod/{vodId}", "A heist."), Triple("vod/play/501", "vod/play/{vodId}", "Subtitles"),
            Triple("series", "series", "Lost"), Triple("series/30", "series/{seriesId}", "Pilot"),
            Triple("series/play/30/3001", "series/play/{seriesId}/{episodeId}", "Episodes"),
            Triple("settings", "settings", StringResources().get("set_user_account")),
        )
        // Each route is navigated on the UI thread and compared with its pattern: for example
        // "vod/501" must land on "vod/{vodId}" and show the plot "A heist.".
        for ((route, destination, text) in routes) {
            rule.runOnIdle { nav.navigate(route) }
            until { nav.currentDestination?.route == destination && (text == null || shown(text)) }
        }
    }

    @Test
    fun theBootReceiverStartsTheAppOnlyWhenAutoStartIsOn() {
        val app = rule.activity.application
        // The entry point gives the same UserPreferences that BootReceiver reads.
        val prefs = EntryPointAccessors.fromApplication(app, BootReceiver.BootReceiverEntryPoint::class.java).getUserPreferences()
        val started = shadowOf(app)
        // Drains the activity starts recorded so far, so only a start caused by the broadcast is
        // seen below.
        while (started.nextStartedActivity != null) Unit
        // Off runs first, so a start left over from the on case cannot be mistaken for one in the
        // off case.
        for (on in listOf(false, true)) {
            offMainThread { prefs.dataStore.edit { it[prefs.autoStart] = on } }
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            shadowOf(Looper.getMainLooper()).idle()
            var next: Intent? = null
            // Up to 100 polls of 20 ms, about 2 s, stopping at the first recorded start, since the
            // receiver may start the activity after the looper is idle.
            repeat(100) { if (next == null) { Thread.sleep(20); next = started.nextStartedActivity } }
            if (on) assertEquals(MainActivity::class.java.name, next?.component?.className) else assertNull(next)
        }
    }

    companion object {
        /**
         * One demo account and one item per section. Its ids 7, 501, 30 and 3001 and its texts are
         * what the navigation test's routes and checks name.
         */
        val CATALOGUE = """
            {"accounts": [{"username": "demo", "password": "123456"}],
             "live_categories": [{"category_id": "1", "category_name": "News"}],
             "live_streams": [{"stream_id": 7, "name": "News 24", "category_id": "1"}],
             "vod_categories": [{"category_id": "10", "category_name": "Films"}],
             "vod_streams": [{"stream_id": 501, "name": "Alpha", "category_id": "10", "added": "1700000000"}],
             "vod_info": {"501": {"plot": "A heist."}},
             "series_categories": [{"category_id": "20", "category_name": "Drama"}],
             "series": [{"series_id": 30, "name": "Lost", "category_id": "20"}],
             "series_info": {"30": {"episodes": {"1": [{"id": "3001", "episode_num": 1, "title": "Pilot", "container_extension": "mp4", "season": 1}]}}}}
        """.trimIndent()
    }
}
