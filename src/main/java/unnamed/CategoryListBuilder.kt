package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

/**
 * Builds one row per category, marking those whose id is in excludedIds.
 */
internal class CategoryListBuilder(
    private val selected: MutableState<String>,
    private val model: SettingsViewModel,
    private val categories: List<Category>,
    private val excludedIds: Set<String>,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val scope = lazyListScope
        val list = categories
        // Keys are category ids, so ids must be unique within the list or the lazy list throws.
        // Each row is CategoryItem's content for its index; a click or its switch toggles the category.
        scope.items(
            count = list.size,
            key = { index -> list[index].id },
        ) { index ->
            CategoryItem(selected, model, list, excludedIds).invoke(this, index, currentComposer, 0)
        }
    }
}
