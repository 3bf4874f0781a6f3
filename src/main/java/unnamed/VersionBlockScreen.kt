/*
 * Shows a full-width blocking notice for one app version. It always offers an "Exit" button, and
 * adds an "Update Now" button only when updateUrl is non-blank. Back and Exit both call onExit,
 * and the screen never navigates by itself. A single FocusRequester is attached to exactly one
 * button, chosen by hasUrl, and a delayed effect requests focus on it once, so remote or D-pad
 * users start on a button. Each button's fill, border and text color follow the focused state of
 * its own interaction source.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

@Composable
fun VersionBlockScreen(
    versionName: String,
    updateUrl:   String?,
    onExit:      () -> Unit
) {
    val context     = LocalContext.current
    // A null, empty or whitespace-only updateUrl all give false here; for example "  " counts as
    // no URL, so only Exit and the hint are shown.
    val hasUrl      = !updateUrl.isNullOrBlank()
    val exitFocus   = remember { FocusRequester() }
    // Intercepts system Back while this screen is composed, so leaving always goes through onExit.
    BackHandler { onExit() }

    // Keyed on Unit, so this runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // The wait gives layout time to attach the requester to a node. requestFocus throws if no
        // node holds it, and the catch ignores that case.
        delay(300)
        try { exitFocus.requestFocus() } catch (e: Exception) {}
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF0D0F18))
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "\u26D4",
            fontSize = 56.sp
        )

        Spacer(Modifier.height(20.dp))

        Text(
            text = "Version Blocked",
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = "Your app version $versionName has been blocked.\nPlease update to continue.",
            fontSize = 14.sp,
            color = Color.White.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )

        Spacer(Modifier.height(32.dp))

        // Initial focus goes to "Update Now" when an update URL exists, otherwise to "Exit".
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            if (hasUrl) {
                // Remembered so the focused state survives recomposition. Passing it to both
                // clickable and focusable lets focus changes drive updateFocused.
                val updateInteraction = remember { MutableInteractionSource() }
                val updateFocused by updateInteraction.collectIsFocusedAsState()
                Text(
                    text = "Update Now",
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            if (updateFocused) {
                                // When focused, both gradient stops are one shade lighter than in
                                // the unfocused pair below.
                                Brush.horizontalGradient(listOf(Color(0xFF27AE60), Color(0xFF2ECC71)))
                            } else {
                                Brush.horizontalGradient(listOf(Color(0xFF1E8449), Color(0xFF27AE60)))
                            }
                        )
                        .then(
                            if (updateFocused) {
                                // A border is drawn only while focused, which gives a visible
                                // focus ring on non-touch input.
                                Modifier.border(2.dp, Color.White.copy(alpha = 0.6f), RoundedCornerShape(12.dp))
                            } else {
                                Modifier
                            }
                        )
                        .focusRequester(exitFocus)
                        .clickable(interactionSource = updateInteraction, indication = null) {
                            // updateUrl is non-blank here because hasUrl guards this branch. Any
                            // exception, such as no app handling the URI, is ignored and the
                            // screen stays up.
                            try { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))) }
                            catch (e: Exception) {}
                        }
                        .focusable(interactionSource = updateInteraction)
                        .padding(horizontal = 32.dp, vertical = 14.dp),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            val exitInteraction = remember { MutableInteractionSource() }
            val exitFocused by exitInteraction.collectIsFocusedAsState()
            Text(
                text = "Exit",
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (exitFocused) Color.White else Color.White.copy(alpha = 0.1f))
                    .then(
                        if (exitFocused) {
                            Modifier.border(2.dp, Color.White.copy(alpha = 0.6f), RoundedCornerShape(12.dp))
                        } else {
                            Modifier
                        }
                    )
                    .then(if (!hasUrl) Modifier.focusRequester(exitFocus) else Modifier)
                    .clickable(interactionSource = exitInteraction, indication = null) { onExit() }
                    .focusable(interactionSource = exitInteraction)
                    .padding(horizontal = 32.dp, vertical = 14.dp),
                color = if (exitFocused) Color(0xFF0A1024) else Color.White.copy(alpha = 0.7f),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // The hint appears only when no update button is rendered, which explains why Exit is the
        // only choice.
        if (!hasUrl) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = "No update available at this time.",
                fontSize = 12.sp,
                color = Color.White.copy(alpha = 0.3f)
            )
        }
    }
}
