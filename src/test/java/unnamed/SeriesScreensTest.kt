/*
 * Composes the series list, detail and player routes on view models built by hand over a signed-in
 * local panel, and drives them with Compose test input. seriesScreen signs in to the SHOWS data in
 * category loading mode and shows SeriesRoute with a click callback. The detail test adds a TMDB
 * service built from NetworkModule, and the player test syncs CATALOGUE and drives its own
 * StreamPlayer. Text is waited for with `shown`, and player states with runMainLooperUntil.
 */
package unnamed

import android.app.Application
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.feature.series.impl.SeriesDetailScreen
import com.zallafen.iptv.feature.series.impl.SeriesDetailViewModel
import com.zallafen.iptv.feature.series.impl.SeriesPlayerRoute
import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel
import com.zallafen.iptv.feature.series.impl.SeriesRoute
import com.zallafen.iptv.feature.series.impl.SeriesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import okhttp3.OkHttpClient
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The series routes' screens on their view models, built by hand as Hilt builds them, over the panel stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SeriesScreensTest {
    // Effects run on the main thread, as the app's do, where the player they drive lives.
    private val rule = createComposeRule(Dispatchers.Main)
    @get:Rule val host = rule.inHost()
    @get:Rule val tmp = TemporaryFolder()
    private val app by lazy { NetTestApp(tmp) }

    @After
    fun close() = app.close()

    /**
     * Polls for up to 10 s until at least one node carries the text. Unlike onNodeWithText, this
     * allows several matches and covers text that is still loading.
     */
    private fun shown(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun seriesScreen(onSeriesClick: (Int) -> Unit): SeriesViewModel {
        runBlocking {
            app.signIn(app.startPanel(BrowseViewModelsTest.SHOWS))
            // In category mode the screen starts from the categories, and a category's series
            // appear once it is clicked.
            app.prefs.setContentLoadingMode("category")
        }
        val model = app.owned(SeriesViewModel(app.series, app.prefs, CategoryOverridesRepository(app.context, app.prefs)))
        rule.setContent { AppTheme { SeriesRoute(onSeriesClick, model) } }
        return model
    }

    @Test
    fun seriesScreenShowsThePanelsCategoriesAndSeriesAndAClickOpensOne() {
        val opened = mutableListOf<Int>()
        seriesScreen { opened += it }
        shown("Drama")
        rule.onNodeWithText("Comedy").assertIsDisplayed()
        rule.onNodeWithText("Drama").performClick()
        shown("Lost")
        rule.onNodeWithText("Lost").performClick()
        // Clicking the series calls back once, with series id 30.
        assertEquals(listOf(30), opened)
    }

    @Test
    fun aLockedCategoryAsksForTheParentalPinAndOpensWithIt() {
        val model = seriesScreen {}
        // The lock is set before the click, and waitForIdle lets the screen pick it up, so the
        // click opens the PIN dialog instead of the category.
        model.lockCategory("21")
        shown("Comedy")
        rule.waitForIdle()
        rule.onNodeWithText("Comedy").performClick()
        rule.onNodeWithText("Parental Control").assertIsDisplayed()
        // The single text field takes "3536", the PIN that the preferences read before one is
        // saved in SettingsViewModelTest. The category's series then appear.
        rule.onNode(hasSetTextAction()).performTextInput("3536")
        shown("Friends")
    }

    @Test
    fun theDetailShowsTheSeasonsAndTheirEpisodesAnEpisodeClickCallsBackWithItsIdAndShareSendsTheName() {
        runBlocking { app.signIn(app.startPanel(BrowseViewModelsTest.SHOWS)) }
        // Built with a plain OkHttpClient. Nothing here asserts on what it returns.
        val tmdb = NetworkModule.provideTmdbApiService(OkHttpClient(), NetworkModule.provideGson())
        val model = app.owned(SeriesDetailViewModel(app.series, app.prefs, tmdb, app.firebase))
        val played = mutableListOf<Pair<Int, Int>>()
        rule.setContent { AppTheme { SeriesDetailScreen(30, { series, episode -> played += series to episode }, model) } }
        // Episode labels join the episode number and title. Season 1's first episode shows before
        // any season is picked.
        shown("E1 \u00B7 Pilot")
        assertEquals(2, rule.onAllNodesWithText("Lost").fetchSemanticsNodes().size)
        rule.onNodeWithText("TRAILER").assertIsDisplayed()
        // Picking S2 swaps the list to season 2, whose first episode calls back as (30, 9002).
        rule.onNodeWithText("S2").performClick()
        shown("E1 \u00B7 Return")
        rule.onNodeWithText("E1 \u00B7 Return").performClick()
        assertEquals(listOf(30 to 9002), played)
        rule.onNodeWithText("\u27A6 Share").performClick()
        // Share starts a chooser. The sent intent rides in its EXTRA_INTENT with the text in
        // EXTRA_TEXT.
        val chooser = shadowOf(app.context as Application).nextStartedActivity
        assertEquals("Lost on TV", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun thePlayerStartsTheEpisodeAndItsControlsActOnThePlayer() {
        val base = app.startPanel(NetTestApp.CATALOGUE)
        runBlocking { app.signIn(base); app.sync() }
        // A separate player for this test, released at its end.
        val player = StreamPlayer(app.context)
        val model = app.owned(SeriesPlayerViewModel(player, app.urls, app.series, app.prefs, app.resolver, app.context))
        // No play call is made: the route starts episode 9001 of series 30 on its own.
        rule.setContent { AppTheme { SeriesPlayerRoute(30, 9001, {}, model) } }
        runMainLooperUntil { player.playbackState.value == PlaybackState.Playing }
        assertEquals(9001, model.selectedEpisodeId.value)
        // startsWith, since the URL carries a query after the file name.
        assertEquals(true, player.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString().startsWith("$base/series/user/pass/9001.mkv"))

        // Controls hide 5 s after the last input; a tap on the picture shows them again.
        fun control(text: String) {
            // A tap 5 px below the top centre shows the controls again before each click, as they
            // may have hidden.
            rule.onRoot().performTouchInput { click(Offset(centerX, 5f)) }
            rule.onNodeWithText(text).performClick()
        }
        control("Pause")
        runMainLooperUntil { player.playbackState.value == PlaybackState.Paused }
        control("Play")
        runMainLooperUntil { player.playbackState.value == PlaybackState.Playing }
        // The button reads "FILL" while filling, and a click switches the mode to "fit" at once.
        // The preference is then written asynchronously.
        control("FILL")
        assertEquals("fit", model.scaleMode.value)
        runMainLooperUntil { runBlocking { app.prefs.fillModePrefFlow.first() } == "fit" }
        control("Audio")
        rule.onNodeWithText("AUDIO").assertIsDisplayed()
        // Close dismisses the audio panel so that the Episodes control can be reached.
        rule.onNodeWithText("Close").performClick()
        control("Episodes")
        // Picking Pilot from the episode list starts that episode again.
        rule.onNodeWithText("Pilot").performClick()
        runMainLooperUntil { player.playbackState.value == PlaybackState.Playing }
        player.exoPlayer.release()
    }
}
