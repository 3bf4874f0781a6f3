/*
 * Starts saving the live aspect ratio in the view model's scope and clears the applying flag right
 * away, before the save completes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class SetLiveAspectRatioLambda(
    private val model: SettingsViewModel,
    private val ratio: String,
    private val applying: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch {
            model.setLiveAspectRatio(ratio)
        }
        applying.value = false
    }
}
