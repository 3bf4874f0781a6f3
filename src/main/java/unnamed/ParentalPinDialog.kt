/*
 * Shows a modal prompt that asks for a four-digit PIN before a category is opened. The PIN is
 * checked automatically as soon as the fourth digit is entered. Three pieces of remembered state
 * are shared between two coroutine effects and the drawn card: `pin`, `error` and `wobble`. A
 * correct PIN goes to `onPinCorrect`. A wrong one marks the error, shakes the card, puts focus
 * back on the field and clears the digits. The back key, a tap on the dimmed area, the dialog's
 * own dismiss request and the Cancel button all end in `onDismiss`.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay

/**
 * `verifyPin` is called from inside the `pin` effect's coroutine, once for each time the text
 * reaches four digits. `onPinCorrect` is called right after a true result, and the dialog itself
 * does nothing more after that.
 */
@Composable
fun ParentalPinDialog(
    categoryName: String,
    onPinCorrect: () -> Unit,
    onDismiss: () -> Unit,
    verifyPin: (String) -> Boolean
) {
    // Both dismiss flags let the platform dialog call `onDismiss` on its own, separately from the
    // back handler and the scrim below.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // Every visible label is looked up by key through `s.get`.
        val s = LocalAppStrings.current
        // Holds only digits and never more than four, because the field's change handler filters
        // and truncates every edit.
        var pin by remember { mutableStateOf("") }
        // Turned on by a wrong PIN and turned off by the next keystroke, so the red dots and
        // message stay after the clear until the user types again.
        var error by remember { mutableStateOf(false) }
        // Target of the shake animation; it stays true for about 500 ms after a wrong PIN.
        var wobble by remember { mutableStateOf(false) }
        val fr = remember { FocusRequester() }
        // The controller can be null, which is why every keyboard call uses a safe call.
        val fm = LocalSoftwareKeyboardController.current

        // Focus the text field after dialog pops
        LaunchedEffect(Unit) {
            // Waits for the dialog to appear before asking for focus; any exception from
            // `requestFocus` (for example, a requester not yet attached to the field) is
            // swallowed.
            delay(350)
            try { fr.requestFocus() } catch (_: Exception) {}
            // A short extra pause so the keyboard is shown after focus has moved to the field.
            delay(80)
            fm?.show()
        }

        // Auto-verify on 4 digits
        LaunchedEffect(pin) {
            // Runs again on every change to `pin`, but acts only at exactly four digits; clearing
            // `pin` to empty starts a run that does nothing.
            if (pin.length == 4) {
                if (verifyPin(pin)) {
                    onPinCorrect()
                } else {
                    // Both flags are raised together: `error` recolours the UI and `wobble` starts
                    // the shake.
                    error = true
                    wobble = true
                    // Re-focus before clearing
                    delay(300)
                    try { fr.requestFocus() } catch (_: Exception) {}
                    fm?.show()
                    delay(200)
                    wobble = false
                    // Clearing happens last, so all four dots stay filled while the card shakes.
                    pin = ""
                }
            }
        }

        // Always enabled; it hides the keyboard before `onDismiss` so the keyboard does not
        // outlive the dialog.
        BackHandler(enabled = true) {
            fm?.hide()
            onDismiss()
        }

        // Shake animation
        val shake by animateFloatAsState(
            targetValue = if (wobble) 1f else 0f,
            animationSpec = tween(durationMillis = 100),
            label = "shake"
        )

        // Full-screen, nearly opaque scrim. `imePadding` keeps the card centred in the space above
        // the on-screen keyboard.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.92f))
                .imePadding()
                // Tapping the dimmed area dismisses the dialog
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                ),
            contentAlignment = Alignment.Center
        ) {
            // The offset comes first in the chain, so the whole card moves. With `shake` going 0→1
            // over 100 ms, the card slides up to 8 dp right, for example 4 dp at `shake` = 0.5,
            // and slides back when `wobble` drops.
            Column(
                modifier = Modifier
                    .offset(x = (shake * 8).dp)
                    .width(360.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color(0xFF1A1A2E))
                    .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(24.dp))
                    // Swallow clicks so they do not reach the dismissing background
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
                    .padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Lock icon circle
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .background(HighlightColor.copy(alpha = 0.15f))
                        .border(2.dp, HighlightColor.copy(alpha = 0.3f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text("\ud83d\udd12", fontSize = 28.sp)
                }

                // Fixed vertical gaps between the icon, the title and the prompt.
                Spacer(Modifier.height(20.dp))

                Text(
                    text = s.get("parental_control"),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = DisplayFontFamily
                )

                Spacer(Modifier.height(8.dp))

                // The category name is shown in quotes, with the localized PIN prompt on the next
                // line.
                Text(
                    text = "\"$categoryName\"\n${s.get("enter_pin")}",
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 13.sp,
                    fontFamily = BodyFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )

                Spacer(Modifier.height(24.dp))

                // PIN dots
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Dot `idx` is filled when `idx < pin.length`; for example, `pin` = "12" fills
                    // dots 0 and 1. The unfilled dots 2 and 3 turn red only while `error` is set,
                    // because the filled colour is checked first.
                    repeat(4) { idx ->
                        val filled = idx < pin.length
                        Box(
                            modifier = Modifier
                                .size(16.dp)
                                .clip(CircleShape)
                                .background(
                                    when {
                                        filled -> AccentColor
                                        error -> Color.Red.copy(alpha = 0.4f)
                                        else -> Color.White.copy(alpha = 0.15f)
                                    }
                                )
                                .border(
                                    1.dp,
                                    when {
                                        filled -> AccentColor.copy(alpha = 0.5f)
                                        error -> Color.Red.copy(alpha = 0.3f)
                                        else -> Color.White.copy(alpha = 0.1f)
                                    },
                                    CircleShape
                                )
                        )
                    }
                }

                // In the field below, every edit clears `error` and keeps only the digits, cut to
                // four. So a paste of "1a2345" becomes "1234", which starts verification at once.
                Spacer(Modifier.height(20.dp))

                // PIN input
                OutlinedTextField(
                    value = pin,
                    onValueChange = { new ->
                        error = false
                        pin = new.filter { it.isDigit() }.take(4)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .focusRequester(fr),
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = 24.sp,
                        fontFamily = DisplayFontFamily,
                        letterSpacing = 12.sp,
                        textAlign = TextAlign.Center
                    ),
                    placeholder = { Text("••••") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                        cursorColor = AccentColor,
                        focusedBorderColor = if (error) Color.Red else AccentColor,
                        unfocusedBorderColor = if (error) Color.Red.copy(alpha = 0.5f) else BorderColor
                    )
                )

                // The message and its 12 dp spacer appear only while `error` is true, so the card
                // grows by that height after a wrong PIN.
                if (error) {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = s.get("wrong_pin"),
                        color = Color.Red.copy(alpha = 0.8f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = BodyFontFamily
                    )
                }

                Spacer(Modifier.height(20.dp))

                // Cancel
                val cancelFocus = remember { MutableInteractionSource() }
                // The clickable and the focusable share `cancelFocus`, so focus from a remote or
                // D-pad scales the button to 1.05 and raises its background alpha from 0.08 to
                // 0.2.
                val cancelFocused by cancelFocus.collectIsFocusedAsState()
                val cancelScale by animateFloatAsState(if (cancelFocused) 1.05f else 1f, label = "cancel")
                val cancelBg by animateColorAsState(
                    Color.White.copy(alpha = if (cancelFocused) 0.2f else 0.08f), label = "cbg"
                )

                // Calls `onDismiss` directly. Because padding is applied after `clickable`, the
                // padded area is also part of the touch and focus target.
                Text(
                    s.get("cancel"),
                    modifier = Modifier
                        .scale(cancelScale)
                        .clip(RoundedCornerShape(12.dp))
                        .background(cancelBg)
                        .border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(12.dp))
                        .clickable(
                            interactionSource = cancelFocus,
                            indication = null,
                            onClick = onDismiss
                        )
                        .focusable(interactionSource = cancelFocus)
                        .padding(horizontal = 32.dp, vertical = 10.dp),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BodyFontFamily
                )
            }
        }
    }
}
