package unnamed

import androidx.datastore.preferences.core.edit
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.withContext

suspend fun clearMyData(viewModel: SettingsViewModel) {
                // Favorites are deleted first; if this throws, preferences stay untouched.
                viewModel.favoriteDao.deleteAll()
                withContext(viewModel.userPreferences.ioDispatcher) {
                    clearUserPreferences(viewModel.userPreferences)
                }
            }

// The user's own data (UserPreferences.clearAll); the session, the device id and the settings stay.
private suspend fun clearUserPreferences(userPreferences: UserPreferences) {
    userPreferences.dataStore.edit { userPreferences.clearAll(it) }
}
