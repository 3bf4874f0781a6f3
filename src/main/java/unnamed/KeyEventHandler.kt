/*
 * Maps a key event to the given callback: only releasing the directional center key triggers it.
 */
package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class KeyEventHandler(
    private val onMatch: () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val keyEvent = event
        // A KeyDown of the same key returns false, so it is not consumed and still reaches other
        // handlers.
        return if (keyEvent.type == KeyEventType.KeyUp &&
            keyEvent.key.keyCode == Key.DirectionCenter.keyCode
        ) {
            // The callback runs before true is returned, so the event counts as handled after it.
            onMatch()
            true
        } else false
    }
}
