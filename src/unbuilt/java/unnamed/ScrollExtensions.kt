package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState

/**
 * Scrolls the state by `value` pixels without animation and returns
 * the pixels actually consumed.
 */
suspend fun ScrollableState.scrollBy(value: Float): Float {
    // Runs inside scroll() so the move holds the state's mutation lock at Default priority.
    var consumedPx = 0f
    this.scroll(MutatePriority.Default) {
        // This is the ScrollScope member scrollBy, not this extension, so it does not recurse.
        consumedPx = this.scrollBy(value)
    }
    return consumedPx
}

/**
 * Smoothly scrolls the state by `value` pixels with a default spring animation.
 */
suspend fun ScrollableState.animateScrollByDefault(value: Float): Float {
    val animationSpec = spring<Float>()
    return animateScrollBy(value, animationSpec)
}

/**
 * Smoothly scrolls the state by `value` pixels with `animationSpec` and
 * returns the pixels actually consumed.
 */
suspend fun ScrollableState.animateScrollBy(
    value: Float,
    animationSpec: AnimationSpec<Float>
): Float {
    var consumedPx = 0f
    this.scroll(MutatePriority.Default) {
        animate(
            initialValue = 0f,
            targetValue = value,
            initialVelocity = 0f,
            animationSpec = animationSpec
        ) { delta, _ ->
            val remaining = delta - consumedPx
            // animate reports the running total, so only the part not yet consumed is scrolled: at
            // totals 30 then 70, this scrolls 30 then 40.
            consumedPx = consumedPx + this@scroll.scrollBy(remaining)
        }
    }
    return consumedPx
}
