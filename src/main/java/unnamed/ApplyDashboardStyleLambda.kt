/*
 * Clears the applying flag, then, unless the style is already set, saves the chosen dashboard
 * style in the view model's scope and shows a loading status.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class ApplyDashboardStyleLambda(
    private val alreadySet: Boolean,
    private val model: SettingsViewModel,
    private val style: String,
    private val applying: MutableState<Boolean>,
    private val statusText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        applying.value = false
        // When alreadySet is true, only the flag is cleared.
        if (!alreadySet) {
            model.viewModelScope.launch {
                model.setDashboardStyle(style)
            }
            statusText.value = "loading"
        }
    }
}
