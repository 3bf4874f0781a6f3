package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

/** A click on a Manage Categories row: hides the category of the selected type, or shows it again. */
internal class CategoryRowClick(
    private val model: SettingsViewModel,
    private val category: Category,
    private val selected: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch { model.toggleCategoryExclusion(selected.value, category.id) }
    }
}

/** The row's switch: toggles the category as a click on the row does. */
internal class CategorySwitchChange(
    private val model: SettingsViewModel,
    private val category: Category,
    private val selected: MutableState<String>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = CategoryRowClick(model, category, selected)()
}
