/*
 * Turns touches over a full-size player area into playback and device actions: single taps go to
 * onTap, double taps on either half request a seek, and vertical drags on either half set screen
 * brightness or music volume. On television only single taps are handled. Gesture handlers write
 * the brightness, volume and pending-seek state, the overlays below read it, and three
 * LaunchedEffect timers clear it again. The seek itself is left to the callbacks; this code only
 * counts the seconds it shows.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.media.AudioManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PlayerTouchControls(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    onTap: () -> Unit = {},
    onSeekBack: () -> Unit = {},
    onSeekForward: () -> Unit = {}
) {
    val mod = modifier.fillMaxSize()
    val context = LocalContext.current

    // Returns before any state, effect or system service is set up, so on television there is no
    // seeking, brightness or volume handling.
    if (LocalIsTelevision.current) {
        Box(mod.pointerInput(Unit) { detectTapGestures(onTap = { onTap() }) })
        return
    }

    val audioManager = remember {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    // Follows the baseContext chain of wrappers until it reaches an Activity. It yields null if
    // the chain ends without one, and brightness drags then only update the shown percent.
    val activity = remember(context) {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return@remember ctx
            ctx = ctx.baseContext
        }
        null
    }

    // Coerced to at least 1 so the division in onDragStart cannot be by zero. For example, a
    // maximum of 15 and a current volume of 6 give a start value of 0.4.
    val maxVolume = remember {
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1)
    }

    // A null percent hides the brightness/volume overlay.
    var brightnessPercent by remember { mutableStateOf<Int?>(null) }
    var volumePercent by remember { mutableStateOf<Int?>(null) }
    // The direction is -1 for back, 1 for forward and 0 for no seek bubble. The total only counts
    // double taps, so the effect below can restart on each one.
    var pendingSeekDir by remember { mutableIntStateOf(0) }
    var pendingSeekSeconds by remember { mutableIntStateOf(0) }
    var pendingSeekTotal by remember { mutableIntStateOf(0) }

    // Keyed on the value, so each new percent cancels the running delay and starts another. The
    // overlay hides 700 ms after the last distinct percent.
    LaunchedEffect(brightnessPercent) {
        if (brightnessPercent != null) {
            kotlinx.coroutines.delay(700)
            brightnessPercent = null
        }
    }
    LaunchedEffect(volumePercent) {
        if (volumePercent != null) {
            kotlinx.coroutines.delay(700)
            volumePercent = null
        }
    }
    // Keyed on the tap counter, so every double tap restarts the 800 ms window in which taps keep
    // adding up.
    LaunchedEffect(pendingSeekTotal) {
        if (pendingSeekDir != 0) {
            kotlinx.coroutines.delay(800)
            pendingSeekDir = 0
            pendingSeekSeconds = 0
        }
    }

    // Keyed on visible so the detector restarts and its lambda reads the current value.
    Box(
        modifier = mod.pointerInput(visible) {
            // Double tap on the left half seeks back, on the right half forward; repeated taps add up
            detectTapGestures(
                onDoubleTap = { offset ->
                    if (!visible) {
                        // While the controls are hidden, a double tap is passed on as a tap
                        // instead of seeking.
                        onTap()
                    } else {
                        val dir = if (offset.x < size.width / 2f) -1 else 1
                        // Two right-side double taps give 10 then 20. A left one then restarts at
                        // 10 with direction -1. After the timer resets the direction to 0, the
                        // next tap starts at 10 again.
                        pendingSeekSeconds = if (pendingSeekDir == dir) pendingSeekSeconds + 10 else 10
                        pendingSeekDir = dir
                        (if (dir < 0) onSeekBack else onSeekForward)()
                        pendingSeekTotal += 1
                    }
                },
                onTap = { onTap() }
            )
        }.pointerInput(Unit) {
            // Vertical drags on the left half change the brightness, on the right half the volume
            var side = 0
            // These locals live for the whole pointerInput coroutine and are reset at each drag
            // start.
            var dragTotal = 0f
            var startValue = 0f
            // Upward drags give negative dragAmount, hence the negation. One full view height
            // spans the whole 0..1 range, so a start of 0.4 plus an upward drag of a quarter
            // height gives 0.65.
            detectVerticalDragGestures(
                onDragStart = { offset ->
                    side = if (offset.x < size.width / 2f) -1 else 1
                    dragTotal = 0f
                    startValue = if (side < 0) {
                        // A negative screenBrightness means the window follows the system setting,
                        // so the drag starts from 0.5.
                        val screenBrightness = activity?.window?.attributes?.screenBrightness ?: 0.5f
                        (if (screenBrightness < 0f) 0.5f else screenBrightness).coerceIn(0f, 1f)
                    } else {
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVolume
                    }
                },
                onVerticalDrag = { change, dragAmount ->
                    change.consume()
                    dragTotal += -dragAmount
                    val value = (startValue + dragTotal / size.height).coerceIn(0f, 1f)
                    if (side < 0) {
                        val window = activity?.window
                        if (window != null) {
                            val params = window.attributes
                            // Floored at 0.01 so the window brightness never reaches zero, while
                            // the overlay can still show 0%.
                            params.screenBrightness = value.coerceIn(0.01f, 1f)
                            // The attributes are assigned back because changing the copy alone
                            // does not update the window.
                            window.attributes = params
                        }
                        brightnessPercent = (value * 100f).toInt()
                    } else {
                        // Flags of 0 show no system volume UI. The level is truncated, so 15 ×
                        // 0.65 = 9.75 sets 9.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVolume * value).toInt(), 0)
                        volumePercent = (value * 100f).toInt()
                    }
                }
            )
        }
    ) {
        // The seek bubble shows while a direction is pending and sits on the side that was tapped.
        AnimatedVisibility(
            visible = pendingSeekDir != 0,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .align(if (pendingSeekDir < 0) Alignment.CenterStart else Alignment.CenterEnd)
                        .padding(horizontal = 48.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color.Black.copy(alpha = 0.55f))
                        .padding(horizontal = 20.dp, vertical = 12.dp)
                ) {
                    Text(
                        text = if (pendingSeekDir < 0) "\u25c0\u25c0  ${pendingSeekSeconds}s"
                        else "${pendingSeekSeconds}s  \u25b6\u25b6",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }

        // If both percents are set, volume takes precedence over brightness.
        val shownPercent = volumePercent ?: brightnessPercent
        val showingVolume = volumePercent != null
        AnimatedVisibility(
            visible = shownPercent != null,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.Black.copy(alpha = 0.55f))
                    .padding(horizontal = 22.dp, vertical = 18.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = if (showingVolume) "\ud83d\udd0a" else "\u2600",
                    color = Color.White,
                    fontSize = 22.sp
                )
                Box(
                    modifier = Modifier
                        .height(6.dp)
                        .width(120.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color.White.copy(alpha = 0.25f)),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Filled width is percent/100 of the track. It falls back to 0 while the
                    // overlay fades out after its percent is cleared.
                    Box(
                        Modifier
                            .fillMaxHeight(1f)
                            .fillMaxWidth((shownPercent ?: 0) / 100f)
                            .clip(RoundedCornerShape(50))
                            .background(Color(0xFFFFFFFF))
                    )
                }
                Text(
                    text = "${shownPercent ?: 0}%",
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
