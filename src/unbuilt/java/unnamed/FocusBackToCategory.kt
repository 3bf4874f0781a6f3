/*
 * After a 120 ms pause, scrolls screenState to the focused item within categoryIndex, then
 * requests focus through focusJob.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import com.zallafen.iptv.feature.series.impl.animateScrollToItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class FocusBackToCategory(
    private val screenState: d81,
    private val categoryIndex: Int,
    private val focusedIndexState: MutableIntState,
    private val focusJob: FocusJob
) {

    suspend operator fun invoke() {
        delay(120L)
        runCatching {
            // A negative index such as -1 is clamped to 0.
            val idx = focusedIndexState.intValue.let { if (it < 0) 0 else it }
            animateScrollToItem(screenState, idx, categoryIndex)
        }.onFailure { if (it is CancellationException) throw it }

        runCatching {
            focusJob.requestFocus()
        }
    }
}
