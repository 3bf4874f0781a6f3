/*
 * Suspends until the next frame, returning onFrame applied to its nanosecond frame time.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos

private suspend fun <R> FrameNanosContinuation(
    onFrame: (Long) -> R
): R {
    return withFrameNanos(onFrame)
}
