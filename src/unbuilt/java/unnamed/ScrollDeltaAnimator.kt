/*
 * Animates the state's anim value back to 0 on a spring with stiffness 400 and visibility
 * threshold 0.5.
 */
package unnamed

class ScrollDeltaAnimator(
    private val lazyState: ScrollDeltaState
) {
    suspend fun animateScrollDelta() {
        val animatableFloat = lazyState.anim
        AnimateScrollHelper.animateTo(
            animatableFloat,
            0.0f,
            spring(stiffness = 400.0f, visibilityThreshold = 0.5f),
            true
        )
    }
}
