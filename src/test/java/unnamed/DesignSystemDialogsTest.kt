/*
 * Drives the design system's dialogs and player controls through a Compose rule on Robolectric.
 * Each test sets one composable as content, acts on it by text, tag, focus or touch, and checks
 * what it did through counters or lists captured by its lambdas. The update button is the
 * exception: it is checked through the activity Robolectric records as started. Tests use rule to
 * set content and find nodes, while host, built from it by inHost, is the rule JUnit runs.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import android.media.AudioManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Kotlin dialogs and player controls of the design system, as the screens call them. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class DesignSystemDialogsTest {
    /**
     * Not annotated itself: JUnit runs only host, the value inHost builds from this rule.
     */
    private val rule = createComposeRule()
    @get:Rule val host = rule.inHost()

    @Test
    fun versionBlockScreenOpensTheUpdateUrlAndExits() {
        // Counts calls of the exit lambda; after the single Exit click exactly one is expected.
        var exits = 0
        rule.setContent { VersionBlockScreen("1.14.0", "http://127.0.0.1/app.apk") { exits++ } }
        // The version in the message comes from the first argument, and onNodeWithText needs the
        // whole text, newline included, to match.
        rule.onNodeWithText("Your app version 1.14.0 has been blocked.\nPlease update to continue.").assertIsDisplayed()
        rule.onNodeWithText("Update Now").performClick()
        // Update Now starts an activity instead of calling a lambda, so its intent is read from
        // Robolectric's record of started activities on the application.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        // Compared as parsed Uris, so the intent's data must equal the URL passed to the screen.
        assertEquals(Uri.parse("http://127.0.0.1/app.apk"), opened.data)
        rule.onNodeWithText("Exit").performClick()
        assertEquals(1, exits)
    }

    @Test
    fun parentalPinDialogRejectsAWrongPinAndPassesTheRightOne() {
        var passed = 0
        // The first lambda counts passes, the second does nothing, and the last accepts only the
        // string 3536.
        rule.setContent { ParentalPinDialog("Adults", { passed++ }, {}, { it == "3536" }) }
        rule.onNodeWithText("Parental Control").assertIsDisplayed()
        // No submit click is made: typing the four wrong digits alone brings up the error, and the
        // pass counter stays at zero.
        rule.onNode(hasSetTextAction()).performTextInput("1234")
        rule.onNodeWithText("Wrong PIN. Try again.").assertIsDisplayed()
        assertEquals(0, passed)
        // Replacing rather than typing more, since appending would give eight characters; the pass
        // lands on a later frame, so the test waits for idle before counting.
        rule.onNode(hasSetTextAction()).performTextReplacement("3536")
        rule.waitForIdle()
        assertEquals(1, passed)
    }

    @Test
    fun categoryActionSheetRunsTheTappedRow() {
        var locks = 0
        // With isLocked true the row offers unlocking, and tapping it still calls onLock, which is
        // counted here.
        rule.setContent { CategoryActionSheet("Sports", isLocked = true, onLock = { locks++ }, onRearrange = {}, onDismiss = {}) }
        rule.onNodeWithText("Sports").assertIsDisplayed()
        // The label is matched exactly, including its leading symbol and the two spaces after it.
        rule.onNodeWithText("\uD83D\uDD13  Unlock Category").performClick()
        assertEquals(1, locks)
    }

    @Test
    fun categoryReorderDialogMovesTheSelectedCategoryAndSavesTheOrder() {
        var saved: List<String>? = null
        // Pairs of id to label; the save callback receives ids only, as the assertion compares.
        val categories = listOf("a" to "Alpha", "b" to "Beta", "c" to "Gamma")
        rule.setContent { CategoryReorderDialog(categories, "a", { saved = it }, {}) }
        // The focused node takes the keys: Down moves the selected "a" one place, from index 0 to
        // 1, and Enter saves, so a, b, c becomes b, a, c.
        rule.onNode(isFocused()).performKeyInput {
            pressKey(Key.DirectionDown)
            pressKey(Key.Enter)
        }
        assertEquals(listOf("b", "a", "c"), saved)
    }

    @Test
    fun playerTouchControlsSetTheVolumeFromASwipeOnTheRightHalf() {
        // Robolectric's AudioManager keeps stream volumes, so starting from 0 makes reaching the
        // maximum the work of the swipe alone.
        val audio = ApplicationProvider.getApplicationContext<Context>().getSystemService(AudioManager::class.java)!!
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        rule.setContent { PlayerTouchControls(Modifier.testTag("controls")) }
        // Starts 10 px in from the right edge, just above the bottom, and ends one height above
        // the top, so it travels twice the node's height upward; the right half selects volume.
        rule.onNodeWithTag("controls").performTouchInput { swipe(Offset(right - 10f, bottom - 1f), Offset(right - 10f, top - height)) }
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // The level is shown as a percentage of the maximum.
        rule.onNodeWithText("100%").assertIsDisplayed()
    }

    @Test
    fun playerTouchControlsSeekBackOnADoubleTapOnTheLeftHalf() {
        val seeks = mutableListOf<String>()
        // Both callbacks write to one list, so a tap read as the wrong side would show up as
        // "forward".
        rule.setContent { PlayerTouchControls(Modifier.testTag("controls"), onSeekBack = { seeks += "back" }, onSeekForward = { seeks += "forward" }) }
        // Ten pixels right of the left edge's centre keeps both taps in the left half; exactly one
        // back seek is expected.
        rule.onNodeWithTag("controls").performTouchInput { doubleClick(centerLeft + Offset(10f, 0f)) }
        assertEquals(listOf("back"), seeks)
        rule.onNodeWithText("\u25c0\u25c0  10s").assertIsDisplayed()
    }
}
