/*
 * Decides whether a failed operation is retried, and waits a growing delay before returning true.
 */
package unnamed

import android.database.sqlite.SQLiteException
import kotlinx.coroutines.delay

internal suspend fun SeriesRetryContinuation(
    error: Throwable,
    attempt: Long
): Boolean {
    val shouldRetry =
        (error is IllegalStateException || error is SQLiteException) &&
            attempt < 6

    if (!shouldRetry) {
        return false
    }

    // Attempt 0 waits 300 ms and attempt 5 waits 1800 ms.
    delay(minOf(2_000L, (attempt + 1L) * 300L))
    return true
}
