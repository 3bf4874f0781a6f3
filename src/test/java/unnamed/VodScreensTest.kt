/*
 * Composes the movie list, detail and player screens on view models built directly from
 * NetTestApp's repositories. show() sets each test up in a fixed order: start a panel serving a
 * JSON catalogue, sign in, set the loading mode, sync, then build the model, pass it to app.owned
 * and compose it inside AppTheme. Screen state settles through coroutines and the main looper, so
 * tests poll with until() instead of asserting right after an action. close() closes the app and
 * releases the ExoPlayer that only the player test creates.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.click
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModel
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.feature.vod.impl.VodDetailRoute
import com.zallafen.iptv.feature.vod.impl.VodDetailViewModel
import com.zallafen.iptv.feature.vod.impl.VodListState
import com.zallafen.iptv.feature.vod.impl.VodPlayerScreen
import com.zallafen.iptv.feature.vod.impl.VodPlayerViewModel
import com.zallafen.iptv.feature.vod.impl.VodRoute
import com.zallafen.iptv.feature.vod.impl.VodViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The three movie routes' screens on their view models, built as Hilt builds them, over the panel stand-in. */
@RunWith(RobolectricTestRunner::class)
class VodScreensTest {
    @get:Rule val tmp = TemporaryFolder()
    private val rule = createComposeRule()
    @get:Rule val host = rule.inHost()
    private val app by lazy { NetTestApp(tmp) }
    /**
     * Kept in a field so close() can release the player even when the player test fails partway.
     */
    private var player: StreamPlayer? = null

    @After
    fun close() {
        app.close()
        // player stays null except in the player test, so elsewhere no release happens.
        player?.exoPlayer?.release()
    }

    /**
     * build is a lambda called only after sign-in and sync. This lets the detail test store a
     * resume position inside it, and the view model's first load sees synced data.
     */
    private fun <M : ViewModel> show(data: String, build: () -> M, content: @Composable (M) -> Unit): M {
        runBlocking {
            app.signIn(app.startPanel(data))
            app.prefs.setContentLoadingMode("all")
            app.sync()
        }
        val model = app.owned(build())
        rule.setContent { AppTheme { content(model) } }
        return model
    }

    /** Runs the main looper, its clock included, and composes until the condition holds. */
    private fun until(done: () -> Boolean) {
        // Up to 2000 rounds, each adding 50 ms to the looper clock and sleeping 10 ms. That is 100
        // s of looper time and at least 20 s of real time before "not reached" is thrown.
        repeat(2000) {
            rule.waitForIdle()
            if (done()) return
            // Advancing the paused main looper's clock lets delayed posts, such as timers, run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The real sleep gives work on other threads time to finish.
            Thread.sleep(10)
        }
        throw AssertionError("not reached")
    }

    /**
     * Fetching all matching nodes returns an empty list instead of failing, unlike onNodeWithText,
     * so it works as a plain check inside until().
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theMoviesScreenListsCategoriesAndPostersAndAClickOpensTheMovie() {
        var opened = -1
        show(MOVIES, { VodViewModel(app.vod, app.prefs, CategoryOverridesRepository(app.context, app.prefs)) }) { VodRoute(onMovieClick = { opened = it }, model = it) }
        // The screen opens on "Latest Movies", which lists Gamma from category 11.
        until { shown("Latest Movies") && shown("Gamma") }
        rule.onNodeWithText("Films").performClick()
        // After clicking Films (category 10), Gamma is gone and Alpha is shown.
        until { !shown("Gamma") && shown("Alpha") }
        rule.onNodeWithText("Beta").performClick()
        // Beta is stream 502 in MOVIES.
        assertEquals(502, opened)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun downAndRightOnTheSidebarOpenTheNextCategory() {
        val vm = show(MOVIES, { VodViewModel(app.vod, app.prefs, CategoryOverridesRepository(app.context, app.prefs)) }) { VodRoute(onMovieClick = {}, model = it) }
        until { shown("Gamma") }
        // The sidebar is taken as the scrollable node that contains the Films entry.
        val sidebar = rule.onNode(hasScrollAction() and hasAnyDescendant(hasText("Films")))
        sidebar.performSemanticsAction(SemanticsActions.RequestFocus)
        sidebar.performKeyInput { pressKey(Key.DirectionDown); pressKey(Key.DirectionRight) }
        // Down then Right must change the filter from "latest" to Films, category "10".
        until { vm.categoryFilter.value == "10" && shown("Alpha") }
    }

    @Test
    fun aCategoryLockedFromItsOptionsAsksForTheParentalPin() {
        val vm = show(MOVIES, { VodViewModel(app.vod, app.prefs, CategoryOverridesRepository(app.context, app.prefs)) }) { VodRoute(onMovieClick = {}, model = it) }
        offMainThread { app.prefs.setParentalPin("2468") }  // the PIN set in the settings, not the default
        until { shown("Kids") }
        rule.onNodeWithText("Kids").performTouchInput { longClick() }
        until { shown("\uD83D\uDD12  Lock Category") }
        rule.onNodeWithText("\uD83D\uDD12  Lock Category").performClick()
        // Locking Kids stores its category id "11" in the list state.
        until { (vm.uiState.value as? VodListState.Success)?.lockedCategoryIds == setOf("11") }
        rule.onNodeWithText("Kids").performClick()
        until { shown("Parental Control") }
        // "3536" is the default PIN, which fails here because 2468 was set.
        rule.onNode(hasSetTextAction()).performTextInput("3536")
        until { shown("Wrong PIN. Try again.") }
        // A wrong PIN leaves the filter on "latest".
        assertEquals("latest", vm.categoryFilter.value)
        rule.onNode(hasSetTextAction()).performTextReplacement("2468")
        // The right PIN opens Kids, closes the dialog and shows Gamma.
        until { vm.categoryFilter.value == "11" && !shown("Parental Control") && shown("Gamma") }
    }

    @Test
    fun searchModeShowsTheMoviesMatchingTheQuery() {
        var opened = -1
        show(MOVIES, { VodViewModel(app.vod, app.prefs, CategoryOverridesRepository(app.context, app.prefs)) }) { VodRoute(onMovieClick = { opened = it }, model = it) }
        until { shown("Search") }
        rule.onNodeWithText("Search").performClick()
        until { shown("Search movies...") }
        rule.onNode(hasSetTextAction()).performTextInput("Gam")
        until { shown("Gamma") && !shown("Alpha") }
        rule.onNodeWithText("Gamma").performClick()
        // Gamma is stream 601.
        assertEquals(601, opened)
    }

    @Test
    fun theDetailScreenShowsTheMovieResumesItAndPlaysItsTrailer() {
        var played = -1
        show(MOVIES, {
            // 3 725 000 ms is 1 h 2 min 5 s, shown as "Resume · 1h 2m". It is written before the
            // view model exists, so its first read finds it.
            runBlocking { app.prefs.setVodPosition(501, 3_725_000) }
            VodDetailViewModel(app.vod, app.prefs, tmdb(), app.firebase)
        }) {
            VodDetailRoute(501, onPlayClick = { id -> played = id }, viewModel = it)
        }
        // The title and the resume position are stored; the plot and cast come from the panel later.
        until { shown("ALPHA") && shown("Resume · 1h 2m") && shown("A heist.") && shown("Ann") }
        rule.onNodeWithText("Resume · 1h 2m").performClick()
        assertEquals(501, played)
        rule.onNodeWithText("Official Trailer").performClick()
        // The trailer id yt501 from vod_info becomes a YouTube watch URL, and Robolectric records
        // the activity it starts.
        assertEquals("https://www.youtube.com/watch?v=yt501", shadowOf(app.context as Application).nextStartedActivity.dataString)
    }

    @Test
    fun thePlayerScreenPlaysTheMovieAndItsControlsPauseAndSeek() {
        // Stored in player so close() releases its ExoPlayer.
        val streams = StreamPlayer(app.context).also { player = it }
        var backs = 0
        // Uses CATALOGUE rather than MOVIES, so stream 501 comes from that catalogue.
        val vm = show(NetTestApp.CATALOGUE, { VodPlayerViewModel(streams, app.urls, app.resolver, app.prefs, app.vod, app.context) }) {
            VodPlayerScreen(501, onBack = { backs++ }, viewModel = it)
        }
        until { streams.playbackState.value == PlaybackState.Playing && shown("Pause") && shown("Alpha") }
        rule.onNodeWithText("Pause").performClick()
        until { streams.playbackState.value == PlaybackState.Paused && shown("Play") }
        rule.onNodeWithText("Play").performClick()
        until { streams.playbackState.value == PlaybackState.Playing }
        // The duration has to be known (60 000 ms) before the seek, so that a click on the slider
        // maps to a time.
        until { vm.duration.value == 60_000L }
        rule.onNodeWithContentDescription("Seek").performTouchInput { click(center) }
        // A click at the slider's centre lands near half of 60 s. The 29–40 s range allows for the
        // slider's edges and for playback moving on.
        until { streams.exoPlayer.currentPosition in 29_000..40_000 }
        // None of these controls may trigger onBack.
        assertEquals(0, backs)
    }

    private fun tmdb() = NetworkModule.provideTmdbApiService(OkHttpClient(), NetworkModule.provideGson())

    companion object {
        // The added values order the movies Beta, Alpha, Gamma, newest first. Only 501 has
        // vod_info, which supplies its plot, cast and trailer.
        val MOVIES = """
            {"accounts": [{"username": "user", "password": "pass"}],
             "vod_categories": [{"category_id": "10", "category_name": "Films"}, {"category_id": "11", "category_name": "Kids"}],
             "vod_streams": [{"stream_id": 501, "name": "Alpha", "category_id": "10", "added": "1700000000"},
               {"stream_id": 502, "name": "Beta", "category_id": "10", "added": "1700000100"},
               {"stream_id": 601, "name": "Gamma", "category_id": "11", "added": "1600000000"}],
             "vod_info": {"501": {"plot": "A heist.", "cast": "Ann, Bob", "youtube_trailer": "yt501"}}}
        """.trimIndent()
    }
}
