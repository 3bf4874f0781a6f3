package unnamed

import androidx.compose.runtime.withFrameNanos

/**
 * Suspends until the next frame and passes its time in nanoseconds to [onFrame].
 * This is a wrapper for [withFrameNanos] api.
 */
suspend fun <R> withInfiniteAnimationFrameNanos(
    onFrame: (frameTimeNanos: Long) -> R
): R = withFrameNanos(onFrame)
