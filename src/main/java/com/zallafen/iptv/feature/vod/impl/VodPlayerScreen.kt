/*
 * Plays one movie in a full-screen Compose screen: a Media3 PlayerView shows the view model's
 * player and a Compose overlay sits above it. Every control tap restarts one shared seekJob
 * through restartSeekJob, which hides the overlay five seconds after the last interaction unless a
 * drag is in progress. The seek bar turns taps into seekTo calls and shows seekTarget while
 * dragging. The track panel writes selectedAudio and selectedSubtitle and bumps trackVersion, and
 * an effect turns that counter into player calls.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ErrorMessage
import unnamed.LocalAppDimensions
import unnamed.LocalAppFontFamily
import unnamed.PlaybackState
import unnamed.VodPlayerDisposable
import unnamed.ZxtvLoader

/** Waits five seconds, then hides the overlay if [controlsVisible] is off and the first tab is selected. */
private suspend fun hideOverlayAfterDelay(
    controlsVisible: MutableState<Boolean>,
    tabIndex: MutableIntState,
    panelOpen: MutableState<Boolean>,
) {
    // Cancelling the calling coroutine during this wait skips the hide entirely.
    delay(5000L)
    // Both flags are read after the wait, not when it started. A change made during the five
    // seconds decides whether the panel closes.
    if (!controlsVisible.value && tabIndex.intValue == 0) panelOpen.value = false
}

/** Tap → seeks to the tapped position and restarts the auto-hide timer. */
private suspend fun PointerInputScope.seekDragCoroutine(
    viewModel: VodPlayerViewModel,
    trackWidth: MutableFloatState,
    duration: State<Long>,
    seekScope: CoroutineScope,
    seekJob: MutableState<Job?>,
    controlsVisible: MutableState<Boolean>,
    dragging: MutableState<Boolean>,
    tabIndex: MutableIntState,
) = detectTapGestures(
    onTap = { offset ->
        val fraction = (offset.x / trackWidth.floatValue).coerceIn(0f, 1f)
        viewModel.seekTo((duration.readLong() * fraction).toLong())
        restartSeekJob(tabIndex, seekJob, controlsVisible, dragging, seekScope)
    },
)

/** How long the aspect-ratio label stays after a change (AspectRatioToggle). */
internal const val STATE_AUTO_CLEAR_DELAY_MS = 2500L

/**
 * Used by the seek tap to read the duration at the moment of the tap.
 */
internal fun State<Long>.readLong(): Long = value

/**
 * Restarts the overlay's auto-hide: five seconds after the last action the overlay
 * [controlsVisible] hides, unless [panelOpen] (a seek drag) holds it or [tabIndex] is not 0.
 * hideOverlayAfterDelay takes the flag that holds the overlay first and the overlay last.
 */
internal fun restartSeekJob(
    tabIndex: MutableIntState,
    seekJob: MutableState<Job?>,
    controlsVisible: MutableState<Boolean>,
    panelOpen: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    // The previous timer is cancelled, so only one runs and the hide always counts from the newest
    // interaction.
    seekJob.value?.cancel()
    // Every call in this file passes the overlay as controlsVisible, dragging as panelOpen and
    // seekCount as tabIndex. The swapped order therefore becomes hideOverlayAfterDelay(dragging,
    // seekCount, overlay): the overlay hides after five seconds if no drag is on and seekCount is
    // 0.
    seekJob.value = scope.launch { hideOverlayAfterDelay(panelOpen, tabIndex, controlsVisible) }
}

/**
 * The movie player: the picture (a Media3 PlayerView on the view model's player) under an overlay
 * with the title, the seek bar, play/pause, the aspect ratio and the audio and subtitle tracks. It
 * plays [vodId] from its saved position, and leaving it stops playback and saves the position.
 */
@Composable
fun VodPlayerScreen(vodId: Int, onBack: () -> Unit, viewModel: VodPlayerViewModel = hiltViewModel()) {
    // The scope belongs to this composition, so pending hide timers end when the screen leaves.
    val scope = rememberCoroutineScope()
    val position by viewModel.position.collectAsState()
    // Kept as State rather than a delegate: the pointerInput(Unit) handlers never restart, so they
    // need the State to read the current duration instead of the first one.
    val duration = viewModel.duration.collectAsState()
    val playbackState by viewModel.playbackState.collectAsState()
    val playState by viewModel.playState.collectAsState()
    val currentVod by viewModel.currentVod.collectAsState()
    val resolution by viewModel.resolutionText.collectAsState()
    // Also kept as State, so applyResizeMode receives the holder rather than a copied value.
    val aspectMode = viewModel.aspectRatio.collectAsState()
    // Filled by the AndroidView update callback once the view exists.
    val playerView = remember { mutableStateOf<PlayerView?>(null) }
    val controlsVisible = remember { mutableStateOf(true) }
    val dragging = remember { mutableStateOf(false) }
    val seekCount = remember { mutableIntStateOf(0) }
    val seekJob = remember { mutableStateOf<Job?>(null) }
    val aspectLabel = remember { mutableStateOf("") }
    val aspectJob = remember { mutableStateOf<Job?>(null) }
    val trackWidth = remember { mutableFloatStateOf(0f) }
    // The position under the finger during a drag, shown instead of the player's position.
    val seekTarget = remember { mutableLongStateOf(0L) }
    // An empty tab means the track panel is closed.
    val panelTab = remember { mutableStateOf("") }
    val selectedAudio = remember { mutableIntStateOf(0) }
    // Subtitle index 0 means Off, and index i selects subtitleTracks[i - 1].
    val selectedSubtitle = remember { mutableIntStateOf(0) }
    // A counter bumped on each track choice; 0 means nothing has been chosen yet.
    val trackVersion = remember { mutableIntStateOf(0) }

    // Keyed on vodId, so a new id restarts playback from that movie's saved position.
    LaunchedEffect(vodId) {
        // The saved position is read, and playback started, on the view model's (main) scope.
        viewModel.viewModelScope.launch { viewModel.playVod(vodId, viewModel.loadSavedPosition(vodId)) }
        // Starts the first timer, so the overlay shown on entry hides after five seconds with no
        // input.
        restartSeekJob(seekCount, seekJob, controlsVisible, dragging, scope)
    }
    DisposableEffect(viewModel) { VodPlayerDisposable(viewModel) }
    // Runs again when the mode changes or once the PlayerView first arrives, since the mode cannot
    // be applied before the view exists.
    LaunchedEffect(aspectMode.value, playerView.value) { applyResizeMode(viewModel, playerView, aspectMode) }
    // A chosen track goes to the player: the audio track's group, and the subtitle's or -1 for Off.
    LaunchedEffect(trackVersion.intValue) {
        // Skipping 0 keeps the first composition from overriding the player's own track choice.
        if (trackVersion.intValue == 0) return@LaunchedEffect
        val player = viewModel.playerController
        // An audio index outside the list makes no call.
        player.audioTracks.getOrNull(selectedAudio.intValue)?.let { player.selectAudioTrack(it.index) }
        // Selecting 0 gives getOrNull(-1), which is null, so -1 (Off) is sent; selecting 2 sends
        // subtitleTracks[1].index.
        player.selectSubtitleTrack(player.subtitleTracks.getOrNull(selectedSubtitle.intValue - 1)?.index ?: -1)
    }
    // Back only calls onBack. Stopping playback is left to the disposable when the screen leaves
    // composition.
    BackHandler(onBack = onBack)

    Box(
        Modifier.fillMaxSize().background(Color.Black).pointerInput(Unit) {
            // A tap on the background flips the overlay and then runs HideOverlayAction with the
            // timer's states.
            detectTapGestures {
                controlsVisible.value = !controlsVisible.value
                HideOverlayAction(seekCount, seekJob, controlsVisible, dragging, scope)()
            }
        }
    ) {
        AndroidView(
            factory = { context -> PlayerView(context).apply { useController = false; player = viewModel.playerController.exoPlayer } },
            modifier = Modifier.fillMaxSize(),
            update = { playerView.value = it },
        )
        // The failure view's retry button leaves the screen through onBack.
        when (val state = playState) {
            is VodPlayerViewModel.PlayState.Loading -> ZxtvLoader()
            is VodPlayerViewModel.PlayState.Retrying ->
                Text("Retrying ${state.format}", Modifier.align(Alignment.Center), color = Color.White)
            is VodPlayerViewModel.PlayState.AllFailed -> ErrorMessage(message = null, onRetry = onBack)
            else -> {}
        }
        if (controlsVisible.value) {
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))))
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(currentVod?.name.orEmpty(), color = Color.White, fontSize = 20.sp, fontFamily = LocalAppFontFamily.current)
                // While dragging, the bar follows the finger rather than the player.
                val shown = if (dragging.value) seekTarget.longValue else position
                // 30,000 of 120,000 ms gives 0.25; a duration of 0 gives 0 and avoids dividing by
                // zero.
                val fraction = if (duration.value > 0) (shown.toFloat() / duration.value).coerceIn(0f, 1f) else 0f
                Box(
                    Modifier.fillMaxWidth().height(24.dp).semantics { contentDescription = "Seek" }
                        .onSizeChanged(SeekBarPositionUpdate(trackWidth))
                        .pointerInput(Unit) {
                            seekDragCoroutine(viewModel, trackWidth, duration, scope, seekJob, controlsVisible, dragging, seekCount)
                        }
                        .pointerInput(Unit) {
                            PlayerSeekEffect(dragging, seekJob, trackWidth, duration, seekTarget, viewModel, scope, controlsVisible, seekCount)
                        },
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Box(Modifier.fillMaxWidth().height(4.dp).background(Color.White.copy(alpha = 0.3f)))
                    Box(Modifier.fillMaxWidth(fraction).height(4.dp).background(Color.White))
                    if (dragging.value) {
                        // The time label moves with the fraction along the measured width.
                        Text(formatTime(seekTarget.longValue), Modifier.offset(SeekThumbOffset(trackWidth, fraction)), color = Color.White)
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Pause shows only in the Playing state; every other state offers Play.
                    PlayerButton(if (playbackState is PlaybackState.Playing) "Pause" else "Play",
                        TogglePlayPause(viewModel, scope, seekJob, controlsVisible, dragging, seekCount))
                    Text("${formatTime(position)} / ${formatTime(duration.value)}", color = Color.White, fontSize = 13.sp)
                    Text(resolution, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
                    Spacer(Modifier.weight(1f))
                    // An empty label falls back to "Aspect".
                    PlayerButton(aspectLabel.value.ifEmpty { "Aspect" },
                        AspectRatioToggle(viewModel, scope, aspectLabel, aspectJob, seekJob, controlsVisible, dragging, seekCount))
                    PlayerButton("Audio", AudioTabSelected(seekCount, panelTab, seekJob, controlsVisible, dragging, scope))
                    PlayerButton("Subtitles", SubtitleTabSelected(seekCount, panelTab, seekJob, controlsVisible, dragging, scope))
                }
            }
            // The panel is nested in the overlay, so it is hidden whenever the overlay is.
            if (panelTab.value.isNotEmpty()) {
                Column(
                    Modifier.align(Alignment.CenterEnd).width(260.dp).fillMaxHeight()
                        .background(Color.Black.copy(alpha = 0.85f)).padding(16.dp)
                ) {
                    val player = viewModel.playerController
                    // TrackSelectionSection returns a composable lambda, which is invoked at once.
                    TrackSelectionSection(LocalAppDimensions.current, player.audioTracks, player.subtitleTracks, null, panelTab,
                        selectedAudio, viewModel, trackVersion, selectedSubtitle)()
                    PlayerButton("Close") {
                        // The tab is cleared first, then the overlay timer restarts.
                        panelTab.value = ""
                        DismissPanelAction(seekCount, seekJob, controlsVisible, dragging, scope)()
                    }
                }
            }
        }
    }
}

@Composable
private fun PlayerButton(label: String, onClick: () -> Unit) {
    Text(
        label,
        Modifier.clip(RoundedCornerShape(8.dp)).background(Color.White.copy(alpha = 0.15f)).clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = Color.White,
        fontSize = 13.sp,
        fontFamily = LocalAppFontFamily.current,
    )
}

/** A position as m:ss, or h:mm:ss from an hour on. */
private fun formatTime(ms: Long): String {
    // 3,725,000 ms is 3725 s, giving h=1, m=2, s=5 and "1:02:05"; 65,000 ms gives "1:05".
    val seconds = ms / 1000
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
