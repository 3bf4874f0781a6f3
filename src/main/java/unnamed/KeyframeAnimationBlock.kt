/*
 * Sets up a one-second float keyframe animation whose start is delayed by the entry of durations
 * at index.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec

internal class KeyframeAnimationBlock(
    private val durations: List<Int>,
    private val index: Int,
) : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(spec: KeyframesSpec.KeyframesSpecConfig<Float>) {
        val config = spec
        config.durationMillis = 1000
        // An index outside durations throws IndexOutOfBoundsException here.
        config.delayMillis = durations[index]
        with(config) {
            // The value dips to -18 at 250 ms, is back at 0 by 500 ms, then holds 0 until 1000 ms.
            0f at 0
            -18f at 250
            0f at 500
            0f at 1000
        }
    }
}
