/*
 * Runs a spring animation on a one-dimensional AnimationState, starting from its current value and
 * velocity.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring

// Animates the post-lookahead scroll delta back to zero.
private suspend fun updateScrollDeltaForPostLookahead(
    scrollDelta: AnimationState<Float, AnimationVector1D>,
) {
    // visibilityThreshold 0.5f lets the spring settle once it is within half a unit of zero.
    scrollDelta.animateTo(
        0f,
        spring(stiffness = 400f, visibilityThreshold = 0.5f),
        sequentialAnimation = true,
    )
}
