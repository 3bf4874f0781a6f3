/*
 * Validates the new PIN against its confirmation and saves it through the view model; an error
 * message is set when validation fails.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class PinSubmitAction(
    private val model: SettingsViewModel,
    private val pin: MutableState<String>,
    private val error: MutableState<String>,
    private val confirm: MutableState<String>,
    private val visible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when {
            // Length is checked first, so when pin and confirm are both "123" this error shows
            // rather than a mismatch.
            pin.value.length < 4 -> error.value = "PIN must be at least 4 digits"
            pin.value != confirm.value -> error.value = "New code and confirm code don't match"
            else -> {
                // Taken before launching, so the saved value is the one just checked.
                val value = pin.value
                model.viewModelScope.launch { model.setParentalPin(value) }
                // The dialog closes only on success; error is not cleared here.
                visible.value = false
            }
        }
    }
}
