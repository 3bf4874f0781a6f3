/*
 * Runs onConfirm when the D-pad center or Enter key is released and returns true to consume the
 * event. Key-down events and other keys return false and keep propagating.
 */
package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class DpadConfirmKeyHandler(
    private val onConfirm: () -> Unit
) : (KeyEvent) -> Boolean {
    override operator fun invoke(event: KeyEvent): Boolean {
        return if (event.type == KeyEventType.KeyUp && (event.key == Key.DirectionCenter || event.key == Key.Enter)) {
            onConfirm()
            true
        } else {
            false
        }
    }
}
