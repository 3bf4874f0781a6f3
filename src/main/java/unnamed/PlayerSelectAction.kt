/*
 * Turns a display name into a player key and stores it as the live or VOD player, chosen by the
 * type state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel
import kotlinx.coroutines.launch

internal class PlayerSelectAction(
    private val type: MutableState<String?>,
    private val model: SettingsViewModel,
    private val playerName: String,
) : () -> Unit {
    override fun invoke() {
        val name = playerName
        // Any other name, such as "ExoPlayer", maps to "exoplayer".
        val key = when (name) {
            "VLC Player" -> "vlc"
            "MX Player" -> "mx"
            else -> "exoplayer"
        }
        val playerKey = key
        // Any value other than "live", null included, sets the VOD player.
        if (type.value == "live") model.viewModelScope.launch { model.setLivePlayer(playerKey) }
        else model.viewModelScope.launch { model.setVodPlayer(playerKey) }
        // Reset after the check above, so the choice is read before it is cleared.
        type.value = null
    }
}
