package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Helper to await the second pointer-down for a double-tap gesture.
 */
class AwaitSecondDown(private val firstDown: PointerInputChange) {

    suspend fun AwaitPointerEventScope.run(): PointerInputChange {
        // Downs that arrive less than 40 ms after the first one are skipped
        val minUptime = firstDown.uptimeMillis + 40L

        var change: PointerInputChange
        do {
            // Each down earlier than minUptime is discarded and the next awaited; with the first
            // at 1000 ms, a down at 1030 is skipped and 1045 is returned.
            change = awaitFirstDown()
        } while (change.uptimeMillis < minUptime)
        return change
    }
}
