/*
 * Saves the chosen wallpaper id through the view model in a coroutine and closes the picker by
 * setting visible to false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class SelectWallpaperAction(
    private val visible: MutableState<Boolean>,
    private val model: SettingsViewModel,
    private val id: String,
) : () -> Unit {
    override fun invoke() {
        val selectedId = model
        selectedId.viewModelScope.launch { selectedId.setWallpaper(id) }
        // Closes at once, without waiting for setWallpaper to finish.
        visible.value = false
    }
}
