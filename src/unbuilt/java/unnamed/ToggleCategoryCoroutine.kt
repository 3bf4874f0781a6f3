package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

class ToggleCategoryCoroutine(
    private val model: SettingsViewModel,
    private val category: String,
    private val categoryId: String,
) {
    suspend fun toggle() {
        val prefsLocal = model.userPreferences
        val key = when (category) {
            "live" -> prefsLocal.hiddenLiveCategories
            "vod" -> prefsLocal.hiddenVodCategories
            "series" -> prefsLocal.hiddenSeriesCategories
            else -> return
        }
        PreferencesEditor.edit(prefsLocal.dataStore, ToggleCategoryContinuation(key, categoryId, null))
    }
}
