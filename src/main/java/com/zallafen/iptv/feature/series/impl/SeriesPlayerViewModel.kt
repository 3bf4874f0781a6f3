package com.zallafen.iptv.feature.series.impl

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.core.model.Episode
import com.zallafen.iptv.core.model.StreamType
import com.zallafen.iptv.core.model.StreamUrl
import com.zallafen.iptv.core.network.stalker.StalkerStreamResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EngineType
import unnamed.ExternalPlayerLauncher
import unnamed.PlaybackState
import unnamed.PlayerController
import unnamed.SeriesRepository
import unnamed.StreamUrlFactory
import unnamed.UserPreferences

@HiltViewModel
class SeriesPlayerViewModel @Inject constructor(
    val player: PlayerController,
    private val authUrlBuilder: StreamUrlFactory,
    private val seriesRepository: SeriesRepository,
    val userPreferences: UserPreferences,
    private val stalkerResolver: StalkerStreamResolver,
    @ApplicationContext private val context: Context
) : ViewModel() {

    // ── Player state flows ───────────────────────────────────────────────────
    private val _playerState = MutableStateFlow<PlaybackState>(PlaybackState.Idle)
    val playerState: StateFlow<PlaybackState> = _playerState.asStateFlow()

    // Position and duration as plain Longs owned by the view model
    private val _position = MutableStateFlow(0L)
    val position: StateFlow<Long> = _position.asStateFlow()
    private val _duration = MutableStateFlow(0L)
    val duration: StateFlow<Long> = _duration.asStateFlow()
    private val maxRetries = 3
    val playerType: StateFlow<EngineType> = player.engineType

    // ── Episode state ────────────────────────────────────────────────────────
    private val _episodes = MutableStateFlow<List<Episode>>(emptyList())
    val episodes: StateFlow<List<Episode>> = _episodes.asStateFlow()

    private val _selectedEpisodeId = MutableStateFlow(0)
    val selectedEpisodeId: StateFlow<Int> = _selectedEpisodeId.asStateFlow()

    // ── Watch progress persistence ───────────────────────────────────────────
    val watchProgress: StateFlow<Map<Int, Map<Int, Float>>> = userPreferences.seriesEpisodeProgressFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

    private val _savedPosition = MutableStateFlow(0L)

    // ── Scale mode and quality label ─────────────────────────────────────────
    val scaleMode = MutableStateFlow("fill")
    val scaleModeFlow: StateFlow<String> = scaleMode.asStateFlow()

    private val _qualityLabel = MutableStateFlow("")
    val qualityLabelFlow: StateFlow<String> = _qualityLabel.asStateFlow()

    // Mirror player state and position; detect resolution once playback starts
    private var playbackStateJob: Job? = null
    private var positionJob: Job? = null
    private var qualityDetectionJob: Job? = null
    private var playJob: Job? = null
    init {
        // Stop whatever is playing before series playback begins
        player.stop()
        playbackStateJob?.cancel()
        positionJob?.cancel()
        qualityDetectionJob?.cancel()
        playbackStateJob = viewModelScope.launch {
            player.playbackState.collect { state -> _playerState.value = state }
        }
        positionJob = viewModelScope.launch {
            player.currentPosition.collect { pos -> _position.value = pos }
        }
        // Runs on each emission that is Playing, so the label is re-detected after every restart
        // or resume.
        qualityDetectionJob = viewModelScope.launch {
            player.playbackState.collect { state ->
                if (state is PlaybackState.Playing) {
                    detectQualityForSeries()
                }
            }
        }
    }
    private suspend fun detectQualityForSeries() {
        // Poll up to 6 times (about 5.5s total) until video format height > 0
        for (attempt in 1..6) {
            // The first wait is 500 ms and later ones are 1000 ms, so six attempts take 0.5 + 5 ×
            // 1 = 5.5 s.
            delay(if (attempt == 1) 500L else 1000L)
            val height = try {
                (player.getExoPlayer().videoFormat?.height ?: 0).coerceAtLeast(0)
            } catch (e: Exception) { 0 }

            // No format yet: force a prepare call
            if (height == 0) {
                try { player.prepare() } catch (_: Exception) {}
            }

            if (height > 0) {
                // The lowest matching band wins, so a height of 1440 shows "1080p  Full HD" and a
                // height of 360 shows "360p".
                _qualityLabel.value = when {
                    height >= 2160 -> "2160p  4K"
                    height >= 1080 -> "1080p  Full HD"
                    height >= 720  -> "720p  HD"
                    height >= 480  -> "480p  SD"
                    else           -> "${height}p"
                }
                return
            }
        }
        // Format still unknown — show a generic label
        if (_qualityLabel.value.isEmpty()) _qualityLabel.value = "HD"
    }
    // Unified UI state for Series playback
    sealed interface PlaybackUiState {
        /**
         * Loading covers a single start attempt; Retrying carries the "n/max" text; AllFailed is
         * set after maxRetries failures.
         */
        data object Loading : PlaybackUiState
        data object AllFailed : PlaybackUiState
        data class Retrying(val format: String) : PlaybackUiState
        data object Idle : PlaybackUiState
    }
    private val _uiState = MutableStateFlow<PlaybackUiState>(PlaybackUiState.Idle)
    val uiState: StateFlow<PlaybackUiState> = _uiState.asStateFlow()
    /**
     * 0 means unknown; this skips the metadata fetch and all series-level progress writes.
     */
    var seriesId: Int = 0
    @JvmField var savedPosition: Long = 0L
    private var retryCount = 0

    fun saveCurrentPosition() {
        val episodeId = _selectedEpisodeId.value
        // Episode id 0 means no episode has been selected yet.
        if (episodeId != 0) {
            val pos = try { player.getExoPlayer().currentPosition } catch (_: Exception) { player.currentPosition.value }
            // Under 5 s nothing is written, so any earlier saved position and progress for this
            // episode are kept.
            if (pos < 5000L) return  // Don't save if nothing meaningful played yet
            val dur = duration.value
            // Save on GlobalScope, outside viewModelScope, which onCleared has already cancelled
            GlobalScope.launch(Dispatchers.IO) {
                userPreferences.saveSeriesPlaybackPosition(episodeId, pos)
                // Save series-level watch progress (based on the episode being watched)
                if (dur > 0 && seriesId != 0) {
                    // For example, pos 30 000 and dur 120 000 give 0.25. The clamp keeps the ratio
                    // in 0..1 if the position passes the reported duration.
                    val ratio = (pos.toFloat() / dur.toFloat()).coerceIn(0f, 1f)
                    // Series-level progress ratio
                    userPreferences.saveSeriesWatchProgress(seriesId, ratio)
                    // Episode-level: per-episode ratio
                    userPreferences.saveSeriesEpisodeProgress(seriesId, episodeId, ratio)
                }
            }
        }
    }

    fun pause() {
        // The position is read before stop() is called.
        savedPosition = position.value
        saveCurrentPosition()
        player.stop()
    }

    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    fun playEpisode(episodeId: Int, seekTo: Long) {
        val isNewEpisode = episodeId != _selectedEpisodeId.value
        // The retry budget resets only when a different episode is chosen, so repeated calls for
        // the same episode share the three attempts.
        if (isNewEpisode) retryCount = 0
        _selectedEpisodeId.value = episodeId
        player.stop()
        // Reset position, duration and quality label from the previous episode
        _position.value = 0L
        _duration.value = 0L
        // Cleared so the "HD" fallback in detectQualityForSeries applies to the new episode.
        _qualityLabel.value = ""

        playJob?.cancel()
        playJob = viewModelScope.launch {
            // Ensure we have episode metadata before building the URL
            if (_episodes.value.isEmpty() && seriesId != 0) {
                try {
                    val info = withContext(Dispatchers.IO) {
                        seriesRepository.getSeriesInfo(seriesId)
                    }
                    // Season groups are flattened into one list. If the fetch fails, the list
                    // stays empty and the extension falls back to "mp4".
                    _episodes.value = info.episodes.values.flatten()
                } catch (_: Exception) {}
            }

            // Resolve container extension, defaulting to mp4
            val ext = _episodes.value
                .firstOrNull { it.id == episodeId }
                ?.containerExtension
                ?.takeIf { it.isNotBlank() }
                ?: "mp4"

            // Read player preference once; MX is played through ExoPlayer here
            val pref = userPreferences.vodPlayerFlow.first()
            // "mx" is mapped to ExoPlayer before startPlayback sees it; "vlc" and any other value
            // pass through unchanged.
            val effectivePref = if (pref == "mx") "exoplayer" else pref

            // Start playback on the resolved URL
            _uiState.value = PlaybackUiState.Loading
            val started = startPlayback(episodeId, ext, effectivePref, seekTo)
            if (started) {
                _uiState.value = PlaybackUiState.Idle
            } else if (retryCount < maxRetries) {
                retryCount++
                _uiState.value = PlaybackUiState.Retrying("$retryCount/$maxRetries")
                // The retry fires after 3 s only if this episode is still selected, starting
                // from 0 rather than the requested seek. Re-entering with the same id
                // keeps retryCount, so the retries stop after maxRetries.
                viewModelScope.launch {
                    delay(3000)
                    if (_selectedEpisodeId.value == episodeId) playEpisode(episodeId, 0)
                }
            } else {
                _uiState.value = PlaybackUiState.AllFailed
            }

            // Capture duration — poll until ExoPlayer or player provides it.
            if (started) {
                // Up to 15 × 500 ms = 7.5 s of polling; stops at the first positive duration.
                for (attempt in 1..15) {
                    delay(500)
                    val exoDur = try { player.getExoPlayer().duration } catch (_: Exception) { 0L }
                    // Force prepare to load metadata if not done yet
                    try { player.prepare() } catch (_: Exception) {}
                    // ExoPlayer reports a negative duration while unknown, and the player flow is
                    // clamped at 0, so d is never negative and only a positive value is kept.
                    val d = maxOf(exoDur, maxOf(0L, player.duration.value))
                    if (d > 0) { _duration.value = d; break }
                }
            }

            if (started && seriesId != 0) {
                userPreferences.saveSeriesWatched(seriesId)
            }
            if (started) detectQualityForSeries()
        }
    }

    private suspend fun startPlayback(episodeId: Int, ext: String, pref: String, seekTo: Long): Boolean {
        // Relies on _episodes already being loaded; if the metadata fetch failed, this is null and
        // the credentials URL is used.
        val stalkerCmd = _episodes.value.find { it.id == episodeId }?.stalkerCmd
        val resolvedUrl = if (stalkerCmd != null) stalkerResolver.resolveSeriesUrl(stalkerCmd) else null

        // The built credentials URL is used whenever the episode has no stalkerCmd or the resolver
        // returns null.
        val streamUrl = resolvedUrl ?: run {
            val credentials = authUrlBuilder.getCredentials()
            StreamUrl(
                url = "${authUrlBuilder.baseUrl()}/series/${credentials.username}/${credentials.password}/$episodeId." +
                        "$ext?mac=${credentials.mac}&appname=${authUrlBuilder.appName}",
                streamType = StreamType.SERIES
            )
        }

        if (pref == "mx" && ExternalPlayerLauncher.tryLaunch(context, streamUrl.url, "Episode")) {
            if (seekTo > 0) player.seekTo(seekTo)
            return true
        }

        // "vlc" selects VLC; every other preference goes to ExoPlayer.
        player.setEngineType(if (pref == "vlc") EngineType.VLC else EngineType.EXO_PLAYER)
        player.setStreamUrl(streamUrl)
        player.play()
        if (seekTo > 0) player.seekTo(seekTo)

        // Waits up to 12 s, polling every 250 ms. A PlaybackError returns false at once, and
        // Playing or Ready returns true. If the wait runs out while still loading, it counts as
        // not started.
        val timeoutAt = System.currentTimeMillis() + 12000L
        while (System.currentTimeMillis() < timeoutAt) {
            val state = player.playbackState.value
            if (state is PlaybackState.PlaybackError) return false
            if (state is PlaybackState.Playing || state is PlaybackState.Ready) return true
            delay(250)
        }
        return player.playbackState.value.let { it is PlaybackState.Playing || it is PlaybackState.Ready }
    }

    suspend fun loadSavedPosition(episodeId: Int): Long {
        val positions = userPreferences.seriesPlaybackPositionsFlow.first()
        // Returns 0 when the episode has no stored position.
        return positions[episodeId] ?: 0L
    }

    override fun onCleared() {
        super.onCleared()
        saveCurrentPosition()
        player.stop()
    }
}
