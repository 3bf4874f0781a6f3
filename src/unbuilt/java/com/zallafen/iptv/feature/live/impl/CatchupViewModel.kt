/*
 * Publishes catchup channels and per-day catchup entries to the UI as state flows, along with
 * selection, status, program list and enable flags that are held privately and exposed read-only.
 * Channel data comes from the repository. Catchup items are rebuilt from the current settings and
 * channels whenever either changes. Playback state, position, duration and info are passed
 * straight through from the player controller, which resetPlayback and onCleared both stop.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.model.EpgProgram
import com.zallafen.iptv.core.model.LiveStream
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import unnamed.StreamUrlFactory
import unnamed.CatchupItem
import unnamed.LiveRepository
import unnamed.PlayerController
import unnamed.PlaybackState
import unnamed.UserPreferences

@HiltViewModel
class CatchupViewModel @Inject constructor(
    private val userPreferences: UserPreferences,
    private val liveRepository: LiveRepository,
    private val authUrlBuilder: StreamUrlFactory,
    private val stalkerResolver: StalkerStreamResolver,
    private val player: PlayerController
) : ViewModel() {

    /**
     * Eager sharing starts collecting as soon as the ViewModel is created and keeps going until
     * viewModelScope ends, with an empty list until the first emission.
     */
    val catchupChannels: StateFlow<List<com.zallafen.iptv.core.model.LiveStream>> =
        liveRepository.getCatchupChannels()
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Recomputed on every emission of either flow, and kept alive for five seconds after the last
     * subscriber leaves.
     */
    val catchupItems: StateFlow<List<CatchupItem>> =
        combine(
            liveRepository.getCatchupSettings(),
            liveRepository.getCatchupChannels()
        ) { settings, channels ->
            val nowMs = System.currentTimeMillis()
            // With daysBack 3, each channel yields entries for d = 0, 1 and 2, meaning today and
            // the two days before it; a value of zero or less yields no entries.
            val daysBack = settings.catchupDaysBack
            channels.flatMap { channel ->
                (0 until daysBack).map { d ->
                    val dayStart = nowMs - d * MS_PER_DAY
                    CatchupItem(
                        channel = channel,
                        date = dateFmt.format(Date(dayStart)),
                        archiveDays = d
                    )
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val playerState = player.playbackState

    private val _selectedChannel = MutableStateFlow<LiveStream?>(null)
    val selectedChannel: StateFlow<LiveStream?> = _selectedChannel.asStateFlow()

    private val _selectedProgram = MutableStateFlow<EpgProgram?>(null)
    val selectedProgram: StateFlow<EpgProgram?> = _selectedProgram.asStateFlow()

    val currentPosition = player.currentPosition
    val duration = player.duration
    val playbackInfo = player.playbackInfo

    private val _statusMessage = MutableStateFlow<String?>(null)
    val statusMessage: StateFlow<String?> = _statusMessage.asStateFlow()

    private val _programs = MutableStateFlow<List<EpgProgram>>(emptyList())
    val programs: StateFlow<List<EpgProgram>> = _programs.asStateFlow()

    private val _catchupEnabled = MutableStateFlow(false)
    val catchupEnabled: StateFlow<Boolean> = _catchupEnabled.asStateFlow()

    private var pendingJob: Job? = null
    private var catchupJob: Job? = null
    private var lastPlayerState: PlaybackState? = null

    /**
     * Stops playback when the ViewModel is destroyed, so the player does not keep running after
     * its screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        player.stop()
    }

    fun resetPlayback() {
        // Cancels the pending job before the selection and status are cleared.
        pendingJob?.cancel()
        _selectedChannel.value = null
        _selectedProgram.value = null
        _statusMessage.value = null
        player.stop()
    }

    companion object {
        private const val MS_PER_DAY = 86_400_000L
        /**
         * The pattern renders a full weekday, an abbreviated month and a day number, for example
         * "Monday, Jan 5", in the default locale at the time the companion is initialized.
         */
        private val dateFmt = SimpleDateFormat("EEEE, MMM d", Locale.getDefault())
    }
}
