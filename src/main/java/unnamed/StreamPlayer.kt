package unnamed

import android.content.Context
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import com.zallafen.iptv.core.model.StreamUrl
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

@Singleton
class StreamPlayer @Inject constructor(
    @ApplicationContext private val context: Context
) : PlayerController {
    private var player: ExoPlayer? = null

    private var mediaSourceFactory: DefaultMediaSourceFactory? = null

    // Progressive media source factory used for /live/ URLs
    private var progressiveSourceFactory: ProgressiveMediaSource.Factory? = null

    private var httpClient: OkHttpClient? = null

    // Player state exposed as StateFlow
    private val _playbackState = MutableStateFlow<PlaybackState>(PlaybackState.Idle)
    override fun getPlaybackState(): StateFlow<PlaybackState> = _playbackState.asStateFlow()

    // Position tracking
    private val _position = MutableStateFlow(0L)
    override fun getCurrentPosition(): StateFlow<Long> = _position.asStateFlow()

    private val _duration = MutableStateFlow(0L)
    override fun getDuration(): StateFlow<Long> = _duration.asStateFlow()

    private var positionJob: Job? = null

    // Store current stream for retry logic
    private var currentStream: StreamUrl? = null
    private var retried = false

    // Track current URL to avoid re-preparing the same source
    private var currentUrl: String? = null
    private var startingPlayback = false

    // Volume restored once the first frame has rendered
    private var volume = 1f

    @Volatile
    var currentUserAgent: String = "VLC/3.0.20 LibVLC/3.0.20"

    /**
     * All work runs on Main, which matches the main looper the player is built with.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun startPositionTracking() {
        positionJob?.cancel()
        positionJob = scope.launch {
            while (isActive) {
                _position.value = player?.currentPosition ?: 0L
                // Keep updating duration once it becomes available
                val dur = player?.duration ?: 0L
                // duration is negative until it is known; dur > 0 keeps such values out of the
                // flow.
                if (dur > 0 && _duration.value != dur) {
                    _duration.value = dur
                }
                // Polling every 500 ms means position can lag by up to about half a second.
                delay(500)
            }
        }
    }

    init {
        // Pre-create the ExoPlayer on a background thread
        scope.launch(Dispatchers.Default) {
            if (player == null) {
                // A failed background build is swallowed and leaves player null, so play() builds
                // one on the main thread instead.
                val created = runCatching { createPlayer() }.getOrNull() ?: return@launch
                withContext(Dispatchers.Main) {
                    // Checked again on Main because play() may have created and assigned a player
                    // while this one was being built.
                    if (player == null) {
                        created.addListener(listener)
                        player = created
                        Log.d("ZallaFenPlayer", "ExoPlayer pre-built on background thread")
                    } else {
                        // Another path already created it — discard our copy
                        runCatching { created.release() }
                    }
                }
            }
        }
    }

    private val listener = PlayerListener()

    private fun createPlayer(): ExoPlayer {
        // Playback starts after 1.5 s is buffered, or 2 s after a stall. Loading then keeps 10 to
        // 15 s ahead.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                /* minBufferMs */ 10_000,     // 10s min
                /* maxBufferMs */ 15_000,     // 15s max
                /* bufferForPlaybackMs */ 1500, // 1.5s before playback starts
                /* bufferForPlaybackAfterRebufferMs */ 2000 // 2s after stall
            )
            .setPrioritizeTimeOverSizeThresholds(true)
            // Back buffer capped at 15s
            .setBackBuffer(15_000, true)
            .build()

        // Default track selector
        val trackSelector = DefaultTrackSelector(context).apply {
            setParameters(
                buildUponParameters()
                    .setForceLowestBitrate(false)
            )
        }

        // Build HTTP client ONCE and cache it
        val mediaSourceFactoryBuilt = (mediaSourceFactory == null || progressiveSourceFactory == null)
        // The factories are built only once, so every player created later shares the same client,
        // interceptor and error policy. Both must be non-null before mediaSourceFactory!! below.
        if (mediaSourceFactoryBuilt) {
            // A callTimeout of 0 removes the whole-call limit so long-running stream responses are
            // not cut off; each read still fails after 60 s without data.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .callTimeout(0, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)

                // No idle connections kept in the pool
                .connectionPool(ConnectionPool(0, 1, TimeUnit.SECONDS))
                .addInterceptor(OwnerHeaderInterceptor(this))
                .build()
            httpClient = okHttpClient

            // HTTP data source with the default VLC user agent
            val httpFactory = OkHttpDataSource.Factory(okHttpClient)
                .setUserAgent("VLC/3.0.20 LibVLC/3.0.20")

            val upstreamFactory = DefaultDataSource.Factory(context, httpFactory)

            // Extractors for the default media source factory
            val tsExtractorsFactory = DefaultExtractorsFactory()
                .setTsExtractorFlags(73)
                .setTsExtractorMode(0)
                .setConstantBitrateSeekingEnabled(true)
                .setConstantBitrateSeekingAlwaysEnabled(true)

            val loadPolicy = RetryLoadErrorPolicy()

            mediaSourceFactory = DefaultMediaSourceFactory(context, tsExtractorsFactory)
                .setDataSourceFactory(upstreamFactory)
                .setLoadErrorHandlingPolicy(loadPolicy)

            // Progressive source factory with default extractors
            progressiveSourceFactory = ProgressiveMediaSource.Factory(
                upstreamFactory,
                DefaultExtractorsFactory()
            ).setLoadErrorHandlingPolicy(loadPolicy)
        }

        // Renderers factory with decoder fallback and extension renderers preferred
        val renderersFactory = StreamRenderersFactory(context)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)

        // Build player
        return ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .setMediaSourceFactory(mediaSourceFactory!!)
            .setRenderersFactory(renderersFactory)
            .setSeekBackIncrementMs(10_000)
            .setSeekForwardIncrementMs(10_000)
            .setLooper(android.os.Looper.getMainLooper())
            .build()
    }

    fun play(streamUrl: StreamUrl) {
        // Skip if same URL is already playing
        val currentPlayer = player
        if (currentPlayer != null) {
            val isActive = currentPlayer.playbackState == Player.STATE_READY ||
                    currentPlayer.playbackState == Player.STATE_BUFFERING
            // A stream is treated as already playing only once its volume is above zero; while
            // still muted it goes through the start path again.
            if (currentUrl == streamUrl.url && isActive && !startingPlayback &&
                currentPlayer.volume > 0f) {
                currentPlayer.playWhenReady = true
                return
            }
        }

        // Update User-Agent if needed
        val newUa = if (streamUrl.url.contains("play_token", ignoreCase = true)) {
            "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 2 rev: 250 Safari/533.3"
        } else {
            "VLC/3.0.20 LibVLC/3.0.20"
        }
        // currentUserAgent is volatile, so a read from another thread sees this write.
        currentUserAgent = newUa

        // Reset position and show loading
        _position.value = 0L
        _duration.value = 0L
        _playbackState.value = PlaybackState.Loading

        // Cancel any running position tracker
        positionJob?.cancel()

        // Ensure player exists — reuse the pre-built instance if available
        val exo = player ?: createPlayer().also {
            it.addListener(listener)
            player = it
        }

        // Same stream already prepared — resume muted until the first frame
        if (currentUrl == streamUrl.url &&
            (exo.playbackState == Player.STATE_READY || exo.playbackState == Player.STATE_BUFFERING)) {
            volume = 1f
            startingPlayback = true
            // Capture current stream for error handling/retry
            currentStream = streamUrl
            retried = false
            
            exo.volume = 0f
            restoreVolumeIfNoVideo(exo.currentTracks)
            exo.playWhenReady = true
            startPositionTracking()
            streamUrl.url.take(80)
            return
        }

        // Any exception from stop, setting the source or prepare is reported as PlaybackError
        // instead of crashing.
        try {
            // Stop current playback
            exo.stop()
            exo.clearMediaItems()

            currentUrl = streamUrl.url
            // The full prepare path leaves currentStream null, so an error here goes straight to
            // PlaybackError with no retry.
            currentStream = null

            val mediaItem = MediaItem.fromUri(streamUrl.url)

            // Use progressive source for /live/ URLs
            // Other URLs go through the default media source factory
            val isProgressiveStream = streamUrl.url.contains("/live/") && progressiveSourceFactory != null
            if (isProgressiveStream) {
                exo.setMediaSource(progressiveSourceFactory!!.createMediaSource(mediaItem))
            } else {
                exo.setMediaItem(mediaItem)
            }

            volume = 1f
            startingPlayback = true
            // The player starts muted; onRenderedFirstFrame raises the volume once video appears.
            exo.volume = 0f
            exo.playWhenReady = true
            exo.prepare()
            
            startPositionTracking()
            streamUrl.url.take(120)
        } catch (e: Exception) {
            // Only the exception class is logged; the message goes into the state.
            Log.e("ZallaFenPlayer", "Error preparing stream: ${e.javaClass.simpleName}")
            _playbackState.value = PlaybackState.PlaybackError(
                message = e.message ?: "Failed to prepare stream"
            )
        }
    }

    // A stream with no video track never renders a first frame, so its volume is restored here.
    private fun restoreVolumeIfNoVideo(tracks: Tracks) {
        if (startingPlayback && !tracks.isEmpty && !tracks.containsType(C.TRACK_TYPE_VIDEO)) {
            startingPlayback = false
            player?.volume = volume
        }
    }

    private inner class PlayerListener : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            // Once in PlaybackError, player callbacks cannot overwrite it; only play() moves the
            // state back to Loading.
            if (_playbackState.value is PlaybackState.PlaybackError) return
            _playbackState.value = when (state) {
                Player.STATE_IDLE -> PlaybackState.Idle
                Player.STATE_BUFFERING -> PlaybackState.Loading
                Player.STATE_READY -> {
                    // Force duration update as soon as it's ready
                    player?.duration?.takeIf { it > 0 }?.let { _duration.value = it }
                    
                    if (player?.isPlaying == true) PlaybackState.Playing
                    else PlaybackState.Ready
                }
                Player.STATE_ENDED -> PlaybackState.Idle
                else -> PlaybackState.Idle
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (_playbackState.value is PlaybackState.PlaybackError) return
            _playbackState.value = when {
                isPlaying -> PlaybackState.Playing
                player?.playbackState == Player.STATE_BUFFERING -> PlaybackState.Loading
                else -> PlaybackState.Paused
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            restoreVolumeIfNoVideo(tracks)
        }

        override fun onPlayerError(error: PlaybackException) {
            val stream = currentStream
            // One-shot auto-retry
            if (stream != null && !retried) {
                retried = true
                // Clear current stream so we don't infinitely loop if retry fails
                currentStream = null
                // With currentUrl cleared, the retried play() skips both same-URL checks and does
                // a full stop and prepare.
                currentUrl = null
                error.message
                play(stream)
                return
            }

            Log.e("ZallaFenPlayer", "Playback error: ${error.errorCodeName}")
            _playbackState.value = PlaybackState.PlaybackError(
                message = error.message ?: "Playback error"
            )
            // startingPlayback is cleared here, so onRenderedFirstFrame will not restore the
            // volume for this attempt.
            startingPlayback = false
        }

        override fun onRenderedFirstFrame() {
            // Upon first frame, restore the volume
            if (startingPlayback) {
                startingPlayback = false
                player?.volume = volume
            }
            // After the first frame, later errors no longer trigger a retry.
            currentStream = null
        }
    }

    // ── PlayerController: the view models pick the engine and the stream, then play ──
    private val engine = MutableStateFlow(EngineType.EXO_PLAYER)
    private var streamUrl: StreamUrl? = null

    override fun getEngineType(): StateFlow<EngineType> = engine.asStateFlow()

    override fun setEngineType(engineType: EngineType) { engine.value = engineType }

    override fun setStreamUrl(streamUrl: StreamUrl) { this.streamUrl = streamUrl }

    /** Plays the stream last set; the same stream already playing or paused just goes on. */
    override fun play() { play(streamUrl ?: return) }

    /** Prepares the stream without playing it (the warm-up), so a later play() of it starts at once. */
    override fun load(streamUrl: StreamUrl) {
        setStreamUrl(streamUrl)
        play(streamUrl)
        player?.playWhenReady = false
    }

    override fun pause() { player?.pause() }

    override fun prepare() { player?.prepare() }

    override fun stop() { player?.stop() }

    override fun seekTo(position: Long) { player?.seekTo(position) }

    override fun getExoPlayer(): ExoPlayer = player ?: createPlayer().also { it.addListener(listener); player = it }

    /** The tracks of one type in the current stream, each with its group's index in currentTracks. */
    private fun tracks(type: Int) = getExoPlayer().currentTracks.groups.withIndex().filter { it.value.type == type }.map { (index, group) ->
        PlayerController.TrackInfo(group.getTrackFormat(0).label.orEmpty(), group.getTrackFormat(0).language, index, group.isSelected)
    }

    override fun getAudioTracks() = tracks(C.TRACK_TYPE_AUDIO)

    override fun getSubtitleTracks() = tracks(C.TRACK_TYPE_TEXT)

    /** Plays the track group at [index] for its type; an index with no group (-1) turns the type off. */
    private fun select(type: Int, index: Int) {
        val exo = getExoPlayer()
        val group = exo.currentTracks.groups.getOrNull(index)
        exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon().setTrackTypeDisabled(type, group == null)
            .apply { if (group != null) setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, 0)) }.build()
    }

    // The track panels pass a subtitle's index (-1 for Off) or an audio track's.
    override fun selectSubtitleTrack(groupIndex: Int) = select(C.TRACK_TYPE_TEXT, groupIndex)

    override fun selectAudioTrack(groupIndex: Int) = select(C.TRACK_TYPE_AUDIO, groupIndex)

    override fun setLanguage(lang: String) {
        getExoPlayer().let { it.trackSelectionParameters = it.trackSelectionParameters.buildUpon().setPreferredAudioLanguage(lang).build() }
    }
}
