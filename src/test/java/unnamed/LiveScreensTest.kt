/*
 * Runs the live screen and the full-screen live player on their view models on a 960x540 dp
 * Robolectric screen. Each test starts a panel serving LiveViewModelTest's data, signs in and
 * syncs before the view model is built. Compose's clock is held still and moved by idleUntil
 * together with the main looper in 10 ms steps, so effect delays and view model coroutines advance
 * together and tests wait on conditions rather than fixed times. View models are registered with
 * app.owned so close() clears them before the panels stop, and the player is released last.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import androidx.lifecycle.SavedStateHandle
import com.zallafen.iptv.core.data.repository.CategoryOverridesRepository
import com.zallafen.iptv.feature.live.impl.LivePlayerScreen
import com.zallafen.iptv.feature.live.impl.LivePlayerViewModel
import com.zallafen.iptv.feature.live.impl.LiveScreen
import com.zallafen.iptv.feature.live.impl.LiveState
import com.zallafen.iptv.feature.live.impl.LiveViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The live screen and the full-screen live player on their view models, built as Hilt builds them
 * over the panel stand-in, Room and StreamPlayer on ExoPlayer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class LiveScreensTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Not annotated: host, the value inHost builds from it, is the rule JUnit runs.
     */
    private val rule = createComposeRule()
    @get:Rule val host = rule.inHost()
    private val app by lazy { NetTestApp(tmp) }
    /**
     * Lazy, so it is built inside the test on the Robolectric application; the same player feeds
     * the view model and the playing check.
     */
    private val player by lazy { StreamPlayer(app.context) }
    /**
     * Set by signIn; the expected stream URLs are built from it.
     */
    private lateinit var base: String

    /** Compose's clock (its effects' delays, the strip's five seconds) moves with the main looper's, in idleUntil. */
    @Before
    fun clock() {
        // With autoAdvance off, Compose time moves only through advanceTimeBy in idleUntil.
        rule.mainClock.autoAdvance = false
    }

    @After
    fun close() {
        // Clears the owned view models and waits for their work first, then stops the panels and
        // closes the database.
        app.close()
        // The player is not owned by the app, so it is released here, once the view models are
        // gone.
        player.exoPlayer.release()
    }

    /** Signs in to LiveViewModelTest's panel and runs the app's sync, then lets setup change the settings. */
    private fun signIn(data: String = LiveViewModelTest.DATA, setup: suspend () -> Unit = {}) {
        // The panel must be running before signIn binds the activation to its URL.
        base = app.startPanel(data)
        runBlocking {
            app.signIn(base)
            app.sync()
            // Saved with a trailing slash, after the sync.
            app.prefs.savePanelUrl("$base/")
            setup()
        }
    }

    private fun liveScreen(data: String = LiveViewModelTest.DATA, setup: suspend () -> Unit = {}): LiveViewModel {
        signIn(data, setup)
        // Owned, so close() clears it before the panels stop.
        val vm = app.owned(LiveViewModel(app.live, player, app.urls, app.resolver, app.prefs,
            CategoryOverridesRepository(app.context, app.prefs), SavedStateHandle()))
        // The two empty lambdas go unused by these tests.
        rule.setContent { LiveScreen({}, {}, vm) }
        return vm
    }

    /** Runs the main looper and Compose in small steps, their clocks moving no faster than real time, until done (40 s at most). */
    private fun idleUntil(done: () -> Boolean) {
        // Wall-clock deadline: a condition that never holds fails with "not reached" after 40 s.
        val end = System.currentTimeMillis() + 40_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not reached" }
            // Looper and Compose each move 10 ms, and the sleep gives real-time threads such as
            // the IO dispatcher and ExoPlayer the same 10 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            rule.mainClock.advanceTimeBy(10)
            Thread.sleep(10)
        }
    }

    /**
     * Counts matching nodes without asserting, so it can be polled while the text is still absent.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * The string "null" when no item is set, since toString runs on the null receiver; startsWith
     * then reads false instead of throwing.
     */
    private val playing get() = player.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString()
    /**
     * Null unless the state is Success, so conditions on it read false while loading.
     */
    private val LiveViewModel.state get() = uiState.value as? LiveState.Success

    @Test
    fun theGuideListsTheSyncedCategoriesInOrderPlaysTheFirstChannelAndAClickedOneUnderItsStrip() {
        val vm = liveScreen()
        // The panel's categories in its order (the second under the name its overrides give), the first one's first channel playing.
        idleUntil { shown("Sports") && shown("BBC") && playing.startsWith("$base/live/user/pass/101.ts") }
        // Two categories only: the adult one is left out, and category 2 shows the panel_config
        // name Sports rather than Sport.
        assertEquals(listOf("News", "Sports"), vm.state?.categories?.map { it.name })
        rule.onNodeWithText("\u2764\ufe0f Favorites").assertIsDisplayed()
        rule.onNodeWithText("News").assertIsDisplayed()
        rule.onNodeWithText("Sports").assertIsDisplayed()
        rule.onNodeWithText("CNN").performClick()
        // The guide closes and the channel's strip shows.
        idleUntil { !shown("News") }
        rule.onNodeWithText("CNN").assertIsDisplayed()
        rule.onNodeWithText("LIVE").assertIsDisplayed()
        idleUntil { playing.startsWith("$base/live/user/pass/102.ts") && vm.playbackState.value == PlaybackState.Playing }
    }

    @Test
    fun theStarMakesAChannelAFavouriteThatFavoritesLists() {
        val vm = liveScreen()
        idleUntil { shown("CNN") }
        // Index 1 is the second empty star, the one beside CNN (102), as favoriteIds then
        // confirms.
        rule.onAllNodesWithText("\u2606")[1].performClick()
        idleUntil { vm.state?.favoriteIds == setOf(102) && shown("\u2605") }
        rule.onNodeWithText("\u2764\ufe0f Favorites").performClick()
        // Favorites lists only favourite channels, so BBC goes.
        idleUntil { vm.state?.selectedCategoryId == "favorites" && !shown("BBC") }
        rule.onNodeWithText("CNN").assertIsDisplayed()
        rule.onNodeWithText("\u2605").assertIsDisplayed()
    }

    @Test
    fun aLockedCategoryOpensOnlyAfterTheParentalPin() {
        // Setup runs before the view model is built, so the lock is already stored when it starts.
        val vm = liveScreen { app.prefs.lockCategory("live", "2") }
        // The lock shows at once, the panel's name for the category once its overrides arrive.
        idleUntil { shown("\ud83d\udd12") && shown("Sports") }
        rule.onNodeWithText("Sports").performClick()
        idleUntil { shown("Parental Control") }
        // While the PIN dialog is open, the selection stays on category 1.
        assertEquals("1", vm.state?.selectedCategoryId)
        // Accepted as the PIN while no other is stored; no confirm click is needed.
        rule.onNode(hasSetTextAction()).performTextInput("3536")
        idleUntil { !shown("Parental Control") && shown("Eurosport") }
        assertEquals("2", vm.state?.selectedCategoryId)
    }

    @Test
    fun theGuideReopensScrolledToTheFocusedCategory() {
        // Fourteen categories, more than the 540 dp column can show at once.
        val categories = (1..14).joinToString { """{"category_id": "$it", "category_name": "Cat $it"}""" }
        liveScreen("""{"accounts": [{"username": "user", "password": "pass"}], "live_categories": [$categories],
            "live_streams": [{"stream_id": 101, "name": "BBC", "category_id": "1"}]}""")
        idleUntil { shown("Cat 1") }
        // The category column: Favorites and the divider, then the categories.
        fun column() = rule.onAllNodes(hasScrollToIndexAction())[0]
        // Favorites is at index 0 and the divider at 1, so Cat n sits at n + 1 and index 13 brings
        // Cat 12 into view.
        column().performScrollToIndex(13)
        rule.onNodeWithText("Cat 12").performClick()
        // Scrolled back to the top, so the reopened guide has to restore its position itself.
        column().performScrollToIndex(0)
        // This control hides the guide; the wait below ends once no scrollable column is left.
        rule.onNodeWithText("\u26F6").performClick()
        idleUntil { rule.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isEmpty() }
        // A tap in the middle of the screen brings the guide back.
        rule.onRoot().performTouchInput { click(center) }
        // A vertical scroll position above zero means the reopened column did not open at its top.
        idleUntil { rule.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().firstOrNull()
            ?.let { it.config[SemanticsProperties.VerticalScrollAxisRange].value() > 0f } == true }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theLivePlayerPlaysItsChannelAndChannelDownZapsToThePreviousOne() {
        signIn()
        val vm = app.owned(LivePlayerViewModel(player, app.urls, app.resolver, app.live, app.prefs))
        // Opens on channel 102, CNN.
        rule.setContent { LivePlayerScreen(102, {}, vm) }
        idleUntil { playing.startsWith("$base/live/user/pass/102.ts") && vm.playerState.value == PlaybackState.Playing && shown("CNN") }
        // The focused node takes the key, and Channel Down moves to the channel before CNN, BBC
        // (101).
        rule.onNode(isFocused()).performKeyInput { pressKey(Key.ChannelDown) }
        idleUntil { playing.startsWith("$base/live/user/pass/101.ts") && vm.playerState.value == PlaybackState.Playing && shown("BBC") }
        // Reads 1 for BBC, the first channel of the list.
        assertEquals(1, vm.channelNumberFlow.value)
    }
}
