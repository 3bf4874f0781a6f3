/*
 * When invoked, stores the given wallpaper URL under the appWallpaper key by editing the settings
 * view model's DataStore.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

class SetWallpaperCoroutine(
    private val model: SettingsViewModel,
    private val wallpaperUrl: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        model.userPreferences.dataStore.edit { it[model.userPreferences.appWallpaper] = wallpaperUrl }
    }
}
