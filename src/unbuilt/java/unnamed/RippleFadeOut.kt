package unnamed

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RippleFadeOut(
    val scope: CoroutineScope,
    val rippleAnimation: RippleAnimation
) {
    fun fadeOut(): Job {
        return scope.launch {
            // Animates alphaAnim to 0 over 150 ms; the returned Job lets a caller cancel the fade.
            rippleAnimation.alphaAnim.animateTo(
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = 150,
                    easing = i50.vdb
                )
            )
        }
    }

}
