/*
 * Waits 300 ms, then requests focus on focusJob and ignores any exception that request throws.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedRetryAction(private val focusJob: FocusJob) {
    suspend operator fun invoke() {
        delay(300)
        try {
            focusJob.requestFocus()
        } catch (e: Exception) {}
    }
}
