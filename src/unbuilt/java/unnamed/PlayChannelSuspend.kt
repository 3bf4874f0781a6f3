package unnamed

import com.zallafen.iptv.feature.live.impl.LivePlayerViewModel
import kotlinx.coroutines.flow.first

private suspend fun LivePlayerViewModel.playChannelSuspend(channelId: Int) {
    val engine = userPreferences.playerEnginePrefFlow.first()
    engineController.setEngine(when (engine) {
        "vlc" -> EngineType.VLC
        else  -> EngineType.EXO_PLAYER
    })
    // Channels load only on the first play, while the list is still empty.
    if (channels.isEmpty()) {
        channels = repository.observeChannels(null).first()
    }
    val idx = channels.indexOfFirst { it.id == channelId }
    // An unknown id falls back to the first channel.
    channelIndex = if (idx >= 0) idx else 0
    playCurrentChannel()
}
