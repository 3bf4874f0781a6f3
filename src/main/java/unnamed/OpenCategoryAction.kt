/*
 * Reads the current mode when invoked and asks the view model, in a coroutine, to show all
 * categories for that mode.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class OpenCategoryAction(
    private val model: SettingsViewModel,
    private val mode: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Read at click time, so the latest mode is sent.
        val selected = mode.value
        val viewModel = model
        viewModel.viewModelScope.launch { viewModel.showAllCategories(selected) }
    }
}
