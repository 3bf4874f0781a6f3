/*
 * Applies a language choice: it updates the local language state, saves the code through the view
 * model in a coroutine, and closes the dialog.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class SetLanguageAction(
    private val langCode: String,
    private val model: SettingsViewModel,
    private val language: MutableState<String>,
    private val visible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Set before the save is launched, so the screen shows the new code before setLanguage
        // completes.
        language.value = langCode
        val newModel = model
        newModel.viewModelScope.launch { newModel.setLanguage(langCode) }
        visible.value = false
    }
}
