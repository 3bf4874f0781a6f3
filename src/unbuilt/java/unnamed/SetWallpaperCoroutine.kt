package unnamed

import com.zallafen.iptv.feature.settings.impl.SettingsViewModel

class SetWallpaperCoroutine(
    private val model: SettingsViewModel,
    private val wallpaperUrl: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Saves the chosen wallpaper URL into the preferences data store.
        editStore(model.userPreferences.dataStore, WallpaperEdit(model.userPreferences, wallpaperUrl, null))
    }
}
