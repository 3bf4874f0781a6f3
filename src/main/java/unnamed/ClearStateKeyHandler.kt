/*
 * Key handler that, when the D-pad center or Enter key is released, clears the loading state, sets
 * ArraySearch.verboseMode to true and consumes the event. Key-down events and other keys pass
 * through unhandled.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class ClearStateKeyHandler(
    private val isLoading: MutableState<Boolean>
) : (KeyEvent) -> Boolean {
    override operator fun invoke(event: KeyEvent): Boolean {
        return if (event.type == KeyEventType.KeyUp && (event.key == Key.DirectionCenter || event.key == Key.Enter)) {
            isLoading.value = false
            ArraySearch.verboseMode = true
            true
        } else {
            false
        }
    }
}
