/*
 * Runs three animatables from 0 to 1, then waits for the deferred named finished before fading
 * alpha back to 0.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RippleAnimation(
    var config: RippleConfig,
    val maxRadius: Float,
    val bounded: Boolean
) {
    var rippleConfig: RippleConfig? = null
    var startRadius: Float? = null
    var targetRadius: Float? = null

    val radiusAnim = Animatable(0f)
    val alphaAnim = Animatable(0f)
    val fadeOutAnim = Animatable(0f)

    val finished = CompletableDeferred<Unit>()
    val fadeInStarted = mutableStateOf(false)
    val fadeOutStarted = mutableStateOf(false)

    suspend fun animate() {
        // coroutineScope returns only after all three animations end, so fadeInStarted becomes
        // true only once all of them have reached 1.
        coroutineScope {
            launch { alphaAnim.animateTo(1f) }
            launch { radiusAnim.animateTo(1f) }
            launch { fadeOutAnim.animateTo(1f) }
        }

        // fade-in has completed
        fadeInStarted.value = true

        // If finished is never completed, alpha stays at 1.
        finished.await()

        coroutineScope {
            launch { alphaAnim.animateTo(0f) }
        }
    }
}
