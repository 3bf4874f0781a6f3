package com.zallafen.iptv.feature.vod.impl

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.model.StreamType
import com.zallafen.iptv.core.model.StreamUrl
import com.zallafen.iptv.core.model.VodStream
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EngineType
import unnamed.ExternalPlayerLauncher
import unnamed.PlaybackState
import unnamed.PlayerController
import unnamed.StreamUrlFactory
import unnamed.UserPreferences
import unnamed.VodRepository

@HiltViewModel
class VodPlayerViewModel @Inject constructor(
    private val player: PlayerController,
    private val authUrlBuilder: StreamUrlFactory,
    private val stalkerResolver: StalkerStreamResolver,
    private val userPreferences: UserPreferences,
    private val vodRepository: VodRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {
    private val _playbackState = MutableStateFlow<PlaybackState>(PlaybackState.Idle)
    val playbackState: StateFlow<PlaybackState> = _playbackState.asStateFlow()
    private val _position = MutableStateFlow(0L)
    val position: StateFlow<Long> = _position.asStateFlow()
    private val _duration = MutableStateFlow(0L)
    val duration: StateFlow<Long> = _duration.asStateFlow()
    private val _currentVod = MutableStateFlow<VodStream?>(null)
    val currentVod: StateFlow<VodStream?> = _currentVod.asStateFlow()
    private val _hint = MutableStateFlow("fill")
    val hint: StateFlow<String> = _hint.asStateFlow()

    /** True while playback has been handed to an external player. */
    private val _isLoading = MutableStateFlow(false)
    private val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** Saved position for the current VOD (0 = start from beginning). */
    private val _resumePosition = MutableStateFlow(0L)
    private val _resolutionText = MutableStateFlow("")
    val resolutionText: StateFlow<String> = _resolutionText.asStateFlow()

    /** Number of automatic retries made for the current VOD. */
    private var retryAttempt = 0
    private val maxRetries = 3
    private val _playState = MutableStateFlow<PlayState>(PlayState.Idle)
    val playState: StateFlow<PlayState> = _playState.asStateFlow()
    sealed interface PlayState {
        /** No load in progress. */
        data object Idle : PlayState

        /** Loading stream URL / waiting for player. */
        data object Loading : PlayState

        /** Auto-retrying; [format] shows the attempt, e.g. "1/3". */
        data class Retrying(val format: String) : PlayState

        /** All retries failed. */
        data object AllFailed : PlayState
    }

    /** VOD stream ID currently being played. */
    private var currentVodId: Int = 0
    private var savedPosition = 0L
    val engineType: StateFlow<EngineType> = player.engineType

    private var playbackStateJob: Job? = null
    private var positionJob: Job? = null
    private var autoSaveJob: Job? = null
    private var loadJob: Job? = null

    init {
        // Stops the player on creation so an earlier session does not keep playing under this
        // ViewModel.
        player.stop()
        playbackStateJob?.cancel()
        positionJob?.cancel()
        autoSaveJob?.cancel()
        playbackStateJob = viewModelScope.launch {
            player.playbackState.collect { s ->
                _playbackState.value = s
            }
        }
        positionJob = viewModelScope.launch {
            player.currentPosition.collect { pos ->
                _position.value = pos
            }
        }
        autoSaveJob = viewModelScope.launch {
            while (true) {
                kotlinx.coroutines.delay(10000)
                // Runs every 10 s, only when no load or retry is in progress and a VOD has been
                // set. Loading, Retrying and AllFailed all skip the save.
                if (_playState.value == PlayState.Idle && currentVodId > 0) {
                    savedPosition = player.currentPosition.value
                    saveCurrentPosition()
                }
            }
        }
    }

    /**
     * Play a VOD item.
     * [vodId] — stream ID, used to look up the stream and its container extension.
     * [startPosition] — position to seek to once playback starts.
     */
    fun playVod(
        vodId: Int,
        startPosition: Long = 0L
    ) {
        // Reset retry counter only for a genuinely new VOD, not for retries
        if (vodId != currentVodId) retryAttempt = 0
        // Set the VOD ID for position tracking
        currentVodId = vodId
        // Stop any current playback immediately
        player.stop()
        // Clears the previous VOD's values so they are not shown while the new stream loads.
        _position.value = 0L
        _duration.value = 0L
        _resolutionText.value = ""
        _playState.value = PlayState.Loading
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Fetch stream info
            val stream: VodStream? = try {
                vodRepository.getStreamById(vodId)
            } catch (e: Exception) {
                null
            }
            _currentVod.value = stream
            // Resolve container extension
            val apiExt = try {
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    vodRepository.getVodInfo(vodId).containerExtension
                }
                    ?.takeIf { it.isNotBlank() }
            } catch (e: Exception) {
                null
            }
            // Extension precedence: a non-blank value from getVodInfo, then a non-blank value from
            // the stream, then "mp4". A blank string counts as absent.
            val containerExtension = apiExt
                ?: stream?.containerExtension?.takeIf { it.isNotBlank() }
                ?: "mp4"
            // Read player type from preferences
            val rawPlayer = userPreferences.vodPlayerFlow.first()
            // A stored "mx" preference is played as "exoplayer". Every other value passes through
            // unchanged.
            val playerType = if (rawPlayer == "mx") "exoplayer" else rawPlayer
            // Resolve URL and play
            val success = resolveAndPlay(vodId, containerExtension, playerType, startPosition)
            if (success) {
                _playState.value = PlayState.Idle
            } else {
                // Auto-retry up to 3 times with delay
                if (retryAttempt < maxRetries) {
                    // The counter rises before the retry, so Retrying shows "1/3", "2/3", "3/3". A
                    // fourth failure sets AllFailed.
                    retryAttempt++
                    _playState.value = PlayState.Retrying("$retryAttempt/$maxRetries")
                    viewModelScope.launch {
                        kotlinx.coroutines.delay(3000)
                        // Only while the failed id is still current, so playVod keeps retryAttempt.
                        // Each retry starts from position 0, not the original startPosition.
                        if (currentVodId == vodId) playVod(vodId, 0L)
                    }
                } else {
                    _playState.value = PlayState.AllFailed
                }
            }
            // Poll for duration
            if (success) {
                // This allows at most 15 polls at 500 ms each, 7.5 s in total. If no positive
                // duration appears, _duration stays 0.
                for (attempt in 1..15) {
                    kotlinx.coroutines.delay(500)
                    val dur = try { player.exoPlayer.duration } catch (e: Exception) { 0L }
                    try { player.prepare() } catch (e: Exception) {}
                    // Takes the larger of the two duration sources, with the flow value clamped at
                    // 0. A negative reading counts as unknown and keeps polling.
                    val currentDur = kotlin.math.max(dur, kotlin.math.max(0L, player.duration.value))
                    if (currentDur > 0) {
                        _duration.value = currentDur
                        break
                    }
                }
            }
            // Record recently watched
            if (success) userPreferences.recordRecentVod(vodId)
            // Detect resolution from video format
            if (success) detectResolution()
        }
    }

    /**
     * Core resolve + play. Resolves the stream URL, starts playback and
     * returns true when playback becomes active (or is handed to an
     * external player) within the timeout window.
     */
    private suspend fun resolveAndPlay(
        vodId: Int,
        containerExtension: String,
        playerType: String,
        startPosition: Long
    ): Boolean {
        // Resolve: Stalker cmd has priority, otherwise build URL
        val stream = try {
            vodRepository.getStreamById(vodId)
        } catch (e: Exception) {
            null
        }
        val stalkerCmd = stream?.stalkerCmd
        // When the resolver yields null, the URL is built from the credentials. For vodId 42 and
        // "mkv", the path ends in "/42.mkv", followed by the mac and appname query.
        val streamUrl = stalkerResolver.resolveVodUrl(stalkerCmd)
            ?: run {
                val credential = authUrlBuilder.getCredentials()
                val baseUrl = authUrlBuilder.baseUrl()
                StreamUrl(
                    "$baseUrl/movie/${credential.username}/${credential.password}/$vodId.$containerExtension" +
                        "?mac=${credential.mac}&appname=${authUrlBuilder.appName}",
                    StreamType.VOD
                )
            }
        when {
            playerType == "vlc" -> {
                player.setEngineType(EngineType.VLC)
                _isLoading.value = false
                player.setStreamUrl(streamUrl)
                player.play()
                // The seek happens only after play() and only for a positive start position. A
                // value of 0 starts from the beginning.
                if (startPosition > 0L) {
                    player.seekTo(startPosition)
                }
            }
            playerType == "mx" -> {
                // MX Player — try the external player, fall back to ExoPlayer
                val launched =
                    ExternalPlayerLauncher.tryLaunch(context, streamUrl.url, "Movie")
                if (launched) {
                    _isLoading.value = true
                    // External player launched
                    return true
                }
                // Fallback to ExoPlayer
                player.setEngineType(EngineType.EXO_PLAYER)
                _isLoading.value = false
                player.setStreamUrl(streamUrl)
                player.play()
                if (startPosition > 0L) {
                    player.seekTo(startPosition)
                }
            }
            else -> {
                player.setEngineType(EngineType.EXO_PLAYER)
                _isLoading.value = false
                player.setStreamUrl(streamUrl)
                player.play()
                if (startPosition > 0L) {
                    player.seekTo(startPosition)
                }
            }
        }
        // Wait up to 12s for playback to become active before declaring failure
        val timeout = System.currentTimeMillis() + 12_000L
        // This polls every 250 ms for up to 12 s, about 48 checks. Playing or Buffering counts as
        // success and PlaybackError as failure.
        while (System.currentTimeMillis() < timeout) {
            val ps = player.playbackState.value
            when (ps) {
                is PlaybackState.Playing -> return true
                is PlaybackState.Buffering -> return true
                is PlaybackState.PlaybackError -> return false
                else -> {}
            }
            kotlinx.coroutines.delay(250)
        }
        // Timed out without Playing/Buffering/Error — check one last time
        return player.playbackState.value.let { it is PlaybackState.Playing || it is PlaybackState.Buffering }
    }

    /** Load saved position for a VOD if available. */
    suspend fun loadSavedPosition(vodId: Int): Long {
        val positions = userPreferences.vodPlaybackPositionsFlow.first()
        val pos = positions[vodId] ?: 0L
        _resumePosition.value = pos
        return pos
    }

    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    /** Get video resolution from ExoPlayer format after playback starts. */
    private suspend fun detectResolution() {
        // Waits 500 ms before the first check and 1000 ms before each later one, about 5.5 s over
        // six checks. "HD" is set if no height was found.
        for (attempt in 1..6) {
            kotlinx.coroutines.delay(if (attempt == 1) 500L else 1000L)
            val height = try {
                // A missing format or a non-positive height both count as 0, which means not known
                // yet.
                player.exoPlayer.videoFormat?.let { f -> if (f.height <= 0) 0 else f.height } ?: 0
            } catch (e: Exception) { 0 }
            // No format yet — prepare the player again
            if (height == 0) {
                try { player.prepare() } catch (e: Exception) {}
            }
            if (height > 0) {
                try {
                    // Heights round down to the nearest tier: 1080 gives "1080p  Full HD", 576
                    // gives "480p  SD", and 360 gives "360p".
                    _resolutionText.value = when {
                        height >= 2160 -> "2160p  4K"
                        height >= 1080 -> "1080p  Full HD"
                        height >= 720 -> "720p  HD"
                        height >= 480 -> "480p  SD"
                        else -> "${height}p"
                    }
                    return
                } catch (e: Exception) {}
            }
        }
        if (_resolutionText.value.isEmpty()) _resolutionText.value = "HD"
    }
    fun stopPlayback() {
        // Save current position before stopping
        savedPosition = _position.value
        saveCurrentPosition()
        player.stop()
    }

    /**
     * Save current playback position for the current VOD.
     * Called when playback stops and when the ViewModel is cleared.
     */
    fun saveCurrentPosition() {
        // An id of 0 means no VOD has been played yet, so there is nothing to save.
        if (currentVodId == 0) return
        // The ExoPlayer position is preferred. The flow value is used only if reading it throws.
        val pos = try {
            player.exoPlayer.currentPosition
        } catch (e: Exception) {
            player.currentPosition.value
        }
        val dur = _duration.value
        // Positions of 5000 ms or less are not written, so any earlier saved position for this VOD
        // is kept.
        if (pos <= 5000L) return // Don't save within the first 5 seconds
        val vodId = currentVodId
        // Save on GlobalScope, outside viewModelScope
        GlobalScope.launch(Dispatchers.IO) {
            try {
                userPreferences.setVodPosition(vodId, pos)
                if (dur > 0) {
                    // Example: pos 30000 and dur 120000 give 0.25. The value is clamped to [0, 1],
                    // and progress is skipped while the duration is still unknown (0).
                    val progress = (pos.toFloat() / dur.toFloat()).coerceIn(0f, 1f)
                    userPreferences.setVodProgress(vodId, progress)
                }
            } catch (e: Exception) {
                // Ignore save failures
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        saveCurrentPosition()
        player.stop()
    }

    // The player screen's names: the player its controls act on, the aspect-ratio mode (hint)
    // that AspectRatioToggle cycles, and the log of the viewer's choices.
    val playerController: PlayerController get() = player
    val aspectRatio: MutableStateFlow<String> get() = _hint
    val playbackLogger = PlaybackLogger()
}
