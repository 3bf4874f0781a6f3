package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.withContext

suspend fun clearMyData(viewModel: SettingsViewModel) {
                // Favorites are deleted first; if this throws, preferences stay untouched.
                viewModel.favoriteDao.deleteAll()
                withContext(viewModel.userPreferences.ioDispatcher) {
                    clearUserPreferences(viewModel.userPreferences)
                }
            }
