package unnamed

import android.os.Looper
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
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
    private val rule = createComposeRule()
    @get:Rule val host = rule.inHost()
    private val app by lazy { NetTestApp(tmp) }
    private val player by lazy { StreamPlayer(app.context) }
    private val store = ViewModelStore()
    private lateinit var base: String

    /** Compose's clock (its effects' delays, the strip's five seconds) moves with the main looper's, in idleUntil. */
    @Before
    fun clock() {
        rule.mainClock.autoAdvance = false
    }

    @After
    fun close() {
        store.clear()
        player.exoPlayer.release()
        app.close()
    }

    /** Signs in and syncs the live catalogue of LiveViewModelTest's panel, then lets setup change the settings. */
    private fun signIn(setup: suspend () -> Unit = {}) {
        base = app.startPanel(LiveViewModelTest.DATA)
        runBlocking {
            app.signIn(base)
            app.live.syncCategories()
            app.live.syncStreams()
            app.prefs.savePanelUrl("$base/")
            setup()
        }
    }

    private fun liveScreen(setup: suspend () -> Unit = {}): LiveViewModel {
        signIn(setup)
        val vm = LiveViewModel(app.live, player, app.urls, app.resolver, app.prefs,
            CategoryOverridesRepository(app.context, app.prefs), SavedStateHandle()).also { store.put("live", it) }
        rule.setContent { LiveScreen({}, {}, vm) }
        return vm
    }

    /** Runs the main looper and Compose in small steps, their clocks moving no faster than real time, until done (40 s at most). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 40_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not reached" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            rule.mainClock.advanceTimeBy(10)
            Thread.sleep(10)
        }
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private val playing get() = player.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString()
    private val LiveViewModel.state get() = uiState.value as? LiveState.Success

    @Test
    fun theGuideListsCategoriesAndChannelsAndAClickedChannelPlaysUnderItsStrip() {
        val vm = liveScreen()
        idleUntil { shown("BBC") }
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
        rule.onAllNodesWithText("\u2606")[1].performClick()
        idleUntil { vm.state?.favoriteIds == setOf(102) && shown("\u2605") }
        rule.onNodeWithText("\u2764\ufe0f Favorites").performClick()
        idleUntil { vm.state?.selectedCategoryId == "favorites" && !shown("BBC") }
        rule.onNodeWithText("CNN").assertIsDisplayed()
        rule.onNodeWithText("\u2605").assertIsDisplayed()
    }

    @Test
    fun aLockedCategoryOpensOnlyAfterTheParentalPin() {
        val vm = liveScreen { app.prefs.lockCategory("live", "2") }
        idleUntil { shown("\ud83d\udd12") }
        rule.onNodeWithText("Sports").performClick()
        idleUntil { shown("Parental Control") }
        assertEquals("1", vm.state?.selectedCategoryId)
        rule.onNode(hasSetTextAction()).performTextInput("3536")
        idleUntil { !shown("Parental Control") && shown("Eurosport") }
        assertEquals("2", vm.state?.selectedCategoryId)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun theLivePlayerPlaysItsChannelAndChannelDownZapsToThePreviousOne() {
        signIn()
        val vm = LivePlayerViewModel(player, app.urls, app.resolver, app.live, app.prefs).also { store.put("player", it) }
        rule.setContent { LivePlayerScreen(102, {}, vm) }
        idleUntil { playing.startsWith("$base/live/user/pass/102.ts") && vm.playerState.value == PlaybackState.Playing && shown("CNN") }
        rule.onNode(isFocused()).performKeyInput { pressKey(Key.ChannelDown) }
        idleUntil { playing.startsWith("$base/live/user/pass/101.ts") && vm.playerState.value == PlaybackState.Playing && shown("BBC") }
        assertEquals(1, vm.channelNumberFlow.value)
    }
}
