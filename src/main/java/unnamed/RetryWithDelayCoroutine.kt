package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Requests focus up to 10 times, waiting 50 ms after each failed attempt.
internal class RetryWithDelayCoroutine(
    private val requester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Waits up to 500 ms in total.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repeat(10) {
            try {
                requester.requestFocus()
                // Leaves invoke on the first success.
                return
            } catch (e: Exception) { delay(50) }
        }
    }
}
