/*
 * Repeatedly seeks the series player while a key is held, and both the step size and the pause
 * grow with how long the hold has lasted. The caller must set holdStartTime and a non-zero
 * holdState before launching. Setting holdState back to zero stops the loop at the start of its
 * next pass.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import com.zallafen.iptv.feature.series.impl.SeriesPlayerViewModel
import com.zallafen.iptv.feature.series.impl.seekStepFor
import kotlinx.coroutines.delay

class HoldSeekCoroutine(
    private val model: SeriesPlayerViewModel,
    private val seekStep: Int,
    private val holdState: MutableIntState,
    private val holdStartTime: MutableLongState
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        while (true) {
            if (holdState.intValue == 0) return
            val ms = System.currentTimeMillis() - holdStartTime.longValue
            // Step multiplier and repeat delay grow with how long the key has been held
            val (multiplier, delayMs) = seekStepFor(ms)
            val current = model.position.value
            // The target is clamped to the range from 0 to model.duration, so a negative seekStep
            // rewinds but never goes before the start.
            val target = (current + (seekStep.toLong() * multiplier)).coerceIn(0L, model.duration.value)
            model.seekTo(target)
            delay(delayMs)
        }
    }
}
