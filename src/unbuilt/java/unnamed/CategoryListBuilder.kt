package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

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
        scope.itemsIndexed(
            items = list,
            key = { _, item -> item.id },
            contentType = { _, item -> item.type },
        ) { index, category ->
            CategoryItem(
                category = category,
                isExcluded = excludedIds.contains(category.id),
                onToggle = { model.viewModelScope.launch { model.toggleCategoryExclusion(selected.value, category.id) } },
                onSelectedLive = { selected.value = "live" },
                onSelectedMovie = { selected.value = "vod" },
                onSelectedSerie = { selected.value = "series" },
                selectedType = selected.value,
            )
        }
    }
}
