package unnamed

import kotlinx.coroutines.delay

/**
 * Tries [action] up to 8 times, waiting 60 ms before each attempt, and stops at the
 * first attempt that does not throw.
 */
private suspend fun retryAction(action: () -> Unit) {
    repeat(8) {
        // The delay also comes before the first try, and eight failures return silently after
        // about 480 ms.
        delay(60)
        try {
            action()
            return
        } catch (_: Throwable) {
            // retry on the next pass.
        }
    }
}
