/*
 * Runs three ripple animations side by side: alpha to 1 over 75 ms, and radius and fade-out to 1
 * over 225 ms each.
 */
package unnamed

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private fun CoroutineScope.RippleFadeInAnimation(
    ripple: RippleAnimation
): Job {
    launch {
        ripple.alphaAnim.animateTo(1f, tween(75, 0, i50.vdb))
    }
    launch {
        ripple.radiusAnim.animateTo(1f, tween(225, 0, i50.ulov))
    }
    // Only the fade-out job is returned, so cancelling it leaves alpha and radius running.
    return launch {
        ripple.fadeOutAnim.animateTo(1f, tween(225, 0, i50.vdb))
    }
}
