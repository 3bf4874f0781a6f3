/*
 * Saves the ids of all the given categories together with the type read from the state, and
 * launches the save in the view model's scope.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

private class SaveCategoriesLambda(
    private val model: SettingsViewModel,
    private val categories: List<Category>,
    private val state: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The type is read at invoke time, so later state changes don't reach a save that has
        // already launched.
        val type: String = state.value
        val enabled: List<String> = categories.map { category -> category.id }
        model.viewModelScope.launch {
            model.saveCategories(enabled, type)
        }
    }
}
