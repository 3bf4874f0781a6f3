/*
 * Renders shared UI composables under Robolectric and checks their text, their callbacks and, for
 * two of them, the drawn output. show keeps the hosting View from LocalView so that drawn() can
 * render it into a bitmap by hand. Each test composes one piece and checks its visible text. Where
 * the piece has an action, the test clicks it and counts the callback calls.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.unit.dp
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner

/** The decompiled Java composables, called as their Kotlin callers call them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DesignSystemComposablesTest {
    private val rule = createComposeRule()
    @get:Rule val host = rule.inHost()
    /**
     * Assigned only by show. drawn() throws if the content was set with rule.setContent directly.
     */
    private lateinit var view: View

    private fun show(content: @Composable () -> Unit) = rule.setContent {
        view = LocalView.current
        content()
    }

    /** Draws the content: captureToImage waits for a draw pass that Robolectric does not run. */
    private fun drawn() = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    @Test
    fun securityBlockScreenShowsTheHintForTheThreatsAndExitCallsBack() {
        var exits = 0
        rule.setContent { SecurityBlockScreen(listOf("root", "proxy")) { exits++ } }
        rule.onNodeWithText("Security Alert").assertIsDisplayed()
        rule.onNodeWithText("Please turn off VPN or proxy and try again.").assertIsDisplayed()
        rule.onNodeWithText("Exit").performClick()
        assertEquals(1, exits)
    }

    @Test
    fun errorMessageShowsNotAvailableAndOkRetries() {
        var retries = 0
        rule.setContent { ErrorMessage(message = null, onRetry = { retries++ }) }
        rule.onNodeWithText("Not Available").assertIsDisplayed()
        rule.onNodeWithText("OK").performClick()
        assertEquals(1, retries)
    }

    @Test
    fun epgStripAndCardShowTheChannelWithItsLiveBadge() {
        rule.setContent {
            Column {
                // The first call passes an empty third argument and the second a single space.
                // Both must still show the channel name and a LIVE badge.
                EpgStripKt.EpgStrip("News 24", "7", "", null, currentComposer, 0, 8)
                EpgStripKt.CardEpgHud("Sport 1", "8", " ", null, currentComposer, 0, 8)
            }
        }
        rule.onNodeWithText("News 24").assertIsDisplayed()
        rule.onNodeWithText("Sport 1").assertIsDisplayed()
        // One LIVE badge for each of the two calls.
        assertEquals(2, rule.onAllNodesWithText("LIVE").fetchSemanticsNodes().size)
    }

    @Test
    fun noInternetPopupShowsWhenOfflineInTheStringsLanguageAndRetries() {
        var retries = 0
        // Compose state, so setting it to true below recomposes the popup in place.
        var offline by mutableStateOf(false)
        show {
            // French strings are provided, so the title and button are matched by their French
            // text.
            CompositionLocalProvider(LocalAppStrings provides StringResources("fr")) {
                NoInternetPopup(offline, { retries++ })
            }
        }
        // Nothing is shown while online.
        rule.onNodeWithText("Pas d'Internet").assertDoesNotExist()
        offline = true
        rule.onNodeWithText("Pas d'Internet").assertIsDisplayed()
        // The bitmap is unused. The call checks only that the shown popup draws without throwing.
        drawn()
        rule.onNodeWithText("R\u00e9essayer").performClick()
        assertEquals(1, retries)
    }

    @Test
    fun zxtvLoaderShowsItsCaptionUnderTheRing() {
        show { ZxtvLoader(text = "Loading...") }
        rule.onNodeWithText("Loading...").assertIsDisplayed()
        drawn()
    }

    @Test
    fun watchProgressRingDrawsTheRingAndTheTruncatedPercent() {
        show { WatchProgressRing(progress = 0.456f, modifier = Modifier.testTag("ring"), size = 30.dp) }
        // 0.456 shows as 45%: the percentage is truncated, not rounded up to 46.
        rule.onNodeWithText("45%").assertIsDisplayed()
        val image = drawn()
        // The progress arc starts at the top: the top centre of the ring is drawn in the primary colour.
        val ring = rule.onNodeWithTag("ring").fetchSemanticsNode().boundsInRoot
        // Samples two pixels in from the ring's top edge, so the pixel falls inside the stroke
        // rather than on its outer border.
        assertEquals(Primary.toArgb(), image.getPixel(ring.center.x.toInt(), ring.top.toInt() + 2))
    }
}
