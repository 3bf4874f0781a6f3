package unnamed

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Scrolls the grid to the remembered index (or to the top), then tries up to
 * 15 times, 40 ms apart, to move focus to the chosen target.
 */
class FocusFirstMovieCoroutine(
    private val scroller: j51,
    private val focusIndex: MutableIntState,
    private val firstMovieAction: rg0,
    private val fallbackAction: rg0
) {
    suspend fun run(scope: CoroutineScope) {
        // Scroll to focused index or to top
        val hasFocus = focusIndex.intValue >= 0
        // A negative index means none is remembered, so the grid goes to index 0.
        j51.ptrflnk(scroller, if (hasFocus) focusIndex.intValue else 0)

        // Retry loop: 15 attempts, 40ms delay between
        repeat(15) {
            // Every attempt waits first, so all 15 span at least 600 ms.
            delay(40L)
            try {
                if (hasFocus) {
                    firstMovieAction.ulov()
                } else {
                    fallbackAction.ulov()
                }
                // The first action that does not throw ends the retries.
                return
            } catch (e: Throwable) { }
        }
    }
}
