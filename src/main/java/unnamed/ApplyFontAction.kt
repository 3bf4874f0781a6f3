/*
 * Saves the chosen font key through the settings view model and closes the picker by setting its
 * visibility state to false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class ApplyFontAction(
    private val visible: MutableState<Boolean>,
    private val model: SettingsViewModel,
    private val fontKey: String,
) : () -> Unit {
    override fun invoke() {
        val selectedFont = model
        selectedFont.viewModelScope.launch { selectedFont.setFont(fontKey) }
        // Hides at once, without waiting for setFont to finish in the launched coroutine.
        visible.value = false
    }
}
