/*
 * Cancels any earlier loadJob, stores a new coroutine that switches the loading mode as loadJob,
 * and then clears the applying flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class RestartJobLambda(
    private val model: SettingsViewModel,
    private val mode: String,
    private val applying: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null loadJob is skipped, so the first call only launches.
        model.loadJob?.cancel()
        model.loadJob = model.viewModelScope.launch {
            model.switchLoadingMode(mode)
        }
        applying.value = false
    }
}
