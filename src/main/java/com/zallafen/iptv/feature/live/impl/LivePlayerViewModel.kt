/*
 * Drives live-channel playback for a screen. It keeps a channel list and a current index,
 * publishes the current channel's name, one-based number and icon as state flows, and hands the
 * stream URL to the player. playChannel picks the engine from preferences, loads the list if it is
 * still empty, finds the channel and then calls playCurrentChannel. playPreviousChannel steps the
 * index backwards. Each play request cancels the previous one, so a slow earlier resolution cannot
 * replace a newer channel.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.model.LiveStream
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.EngineType
import unnamed.LiveRepository
import unnamed.PlaybackState
import unnamed.PlayerController
import unnamed.StreamUrlFactory
import unnamed.UserPreferences

@HiltViewModel
class LivePlayerViewModel @Inject constructor(
    private val player: PlayerController,
    private val authUrlBuilder: StreamUrlFactory,
    private val stalkerResolver: StalkerStreamResolver,
    private val liveRepository: LiveRepository,
    private val userPreferences: UserPreferences,
) : ViewModel() {

    val playerState: StateFlow<PlaybackState> = player.playbackState
    val engineType: StateFlow<EngineType> = player.engineType

    /**
     * Zero-based position in channels; the number shown to the user is this value plus one.
     */
    var channelIndex: Int = 0
    private var channels: List<LiveStream> = emptyList()
    /**
     * The most recent playback coroutine, kept so the next request can cancel it.
     */
    private var playJob: Job? = null

    private val _channelName = MutableStateFlow("")
    val channelNameFlow: StateFlow<String> = _channelName.asStateFlow()

    private val _channelNumber = MutableStateFlow(0)
    val channelNumberFlow: StateFlow<Int> = _channelNumber.asStateFlow()

    private val _channelIcon = MutableStateFlow("")
    val channelIconFlow: StateFlow<String> = _channelIcon.asStateFlow()

    /**
     * Load and play the current channel from the channel list.
     *
     * Resolves the stream URL through the Stalker resolver and falls back to
     * the URL builder when no URL is resolved.
     */
    fun playCurrentChannel() {
        // An empty list or an out-of-range index returns here, leaving the flows and any running
        // job untouched.
        val currentChannel = channels.getOrNull(channelIndex) ?: return
        _channelName.value = currentChannel.name
        _channelIcon.value = currentChannel.streamIcon
        // For example, index 0 is shown as channel 1.
        _channelNumber.value = channelIndex + 1

        playJob?.cancel()
        playJob = viewModelScope.launch {
            // Try Stalker resolution first
            val streamUrl = stalkerResolver.resolveLiveUrl(currentChannel.stalkerCmd)
                ?: authUrlBuilder.build(currentChannel.id)
            // Stops here if a newer request cancelled this job during resolution.
            ensureActive()
            player.setStreamUrl(streamUrl)
            player.play()
        }
    }

    /** Plays channel [channelId] of the live list with the engine set in the settings. */
    fun playChannel(channelId: Int) {
        viewModelScope.launch { playChannelSuspend(channelId) }
    }

    private suspend fun playChannelSuspend(channelId: Int) {
        val engine = userPreferences.playerEnginePrefFlow.first()
        // Any stored value other than "vlc" selects EXO_PLAYER.
        player.setEngineType(when (engine) {
            "vlc" -> EngineType.VLC
            else  -> EngineType.EXO_PLAYER
        })
        if (channels.isEmpty()) {
            // The list is loaded only while empty, so later calls reuse the first snapshot.
            channels = liveRepository.getStreams(null).first()
        }
        val idx = channels.indexOfFirst { it.id == channelId }
        // An id that is not found falls back to the first channel.
        channelIndex = if (idx >= 0) idx else 0
        playCurrentChannel()
    }

    fun playPreviousChannel() {
        if (channels.isEmpty()) return
        // Wraps from the first channel to the last; with 5 channels, index 0 becomes 4.
        channelIndex = if (channelIndex > 0) channelIndex - 1 else channels.size - 1
        playCurrentChannel()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the player when this screen's ViewModel is cleared.
        player.stop()
    }

    /** The player the screen's picture shows. */
    val playerController: PlayerController get() = player
}
