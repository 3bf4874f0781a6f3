/*
 * Starts a category refresh in a coroutine tied to the view model, so invoke returns at once.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class RefreshCategoriesAction(
    private val model: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        val viewModel = model
        viewModel.viewModelScope.launch { viewModel.refreshCategories() }
    }
}
