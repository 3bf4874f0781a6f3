package unnamed

import androidx.compose.ui.Modifier
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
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
    fun zxtvLoaderShowsItsCaptionUnderTheRing() {
        rule.setContent { ZxtvLoader(text = "Loading...") }
        rule.onNodeWithText("Loading...").assertIsDisplayed()
    }

    @Test
    fun watchProgressRingDrawsTheRingAndTheTruncatedPercent() {
        lateinit var view: View
        rule.setContent {
            view = LocalView.current
            WatchProgressRing(progress = 0.456f, modifier = Modifier.testTag("ring"), size = 30.dp)
        }
        rule.onNodeWithText("45%").assertIsDisplayed()
        // captureToImage waits for a draw pass Robolectric does not run, so the view is drawn here.
        val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(image))
        // The progress arc starts at the top: the top centre of the ring is drawn in the primary colour.
        val ring = rule.onNodeWithTag("ring").fetchSemanticsNode().boundsInRoot
        assertEquals(Primary.toArgb(), image.getPixel(ring.center.x.toInt(), ring.top.toInt() + 2))
    }
}
