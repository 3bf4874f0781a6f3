/*
 * Starts clearing data in the view model's scope and sets the flag to false at once, without
 * waiting for the clear to finish.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class ClearMyDataLambda(
    private val model: SettingsViewModel,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch {
            model.clearData()
        }
        state.value = false
    }
}
