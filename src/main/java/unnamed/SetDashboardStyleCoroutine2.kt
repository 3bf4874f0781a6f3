package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

/**
 * Coroutine launched by [SettingsViewModel] to store the selected dashboard style.
 */
suspend fun SettingsViewModel.setDashboardStyleCoroutine(style: String) {
    val repository = userPreferences
    repository.setDashboardStyle(style)
}
