/*
 * Flips one category's visibility by delegating entirely to
 * userPreferences.toggleCategoryVisibility.
 */
package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

class ToggleCategoryCoroutine(
    private val model: SettingsViewModel,
    private val category: String,
    private val categoryId: String,
) {
    suspend fun toggle() {
        model.userPreferences.toggleCategoryVisibility(category, categoryId)
    }
}
