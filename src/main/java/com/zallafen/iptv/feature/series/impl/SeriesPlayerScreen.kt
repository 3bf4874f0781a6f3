/*
 * Plays one episode of a series and draws its controls over the video. The route keeps all UI
 * state in remembered values and hands them to helper actions and coroutines. The view model
 * supplies playback state, position, duration, the episode list and scale mode as flows, and it
 * takes seek, play and episode commands. Most inputs go through showControls, which shows the
 * overlay and restarts its hiding timer. Back closes the innermost open panel first, and a saved
 * position opens a resume dialog before playback begins.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ErrorMessage
import unnamed.HoldSeekCoroutine
import unnamed.LocalAppFontFamily
import unnamed.PlaybackState
import unnamed.PlayerDimens
import unnamed.SeriesPlayerStateListener
import unnamed.ViewModelDisposer
import unnamed.ZxtvLoader
import unnamed.tapSeek

/**
 * The series player: the episode's picture, with controls that show on any input and hide 5 s
 * after the last, the episodes of its season, the audio and subtitle tracks and the scale mode.
 */
@Composable
fun SeriesPlayerRoute(
    seriesId: Int,
    episodeId: Int,
    onBack: () -> Unit,
    viewModel: SeriesPlayerViewModel = hiltViewModel(),
) {
    // Set on every recomposition, before any effect or action below reads it.
    viewModel.seriesId = seriesId
    val scope = rememberCoroutineScope()
    val dims = remember { PlayerDimens() }
    val uiState = viewModel.uiState.collectAsState()
    val playerState = viewModel.playerState.collectAsState()
    val position = viewModel.position.collectAsState()
    val duration = viewModel.duration.collectAsState()
    val episodes = viewModel.episodes.collectAsState()
    val selectedEpisodeId = viewModel.selectedEpisodeId.collectAsState()
    val watchProgress = viewModel.watchProgress.collectAsState()
    val scaleMode = viewModel.scaleModeFlow.collectAsState()

    // Controls start visible. hideJob holds the pending hide so that a later input can cancel it.
    val controlsVisible = remember { mutableStateOf(true) }
    val hideJob = remember { mutableStateOf<Job?>(null) }
    val isDragging = remember { mutableStateOf(false) }
    // relaunchJob raises a counter like this once on every call.
    val interactions = remember { mutableIntStateOf(0) }
    val barWidth = remember { mutableFloatStateOf(1f) }
    val dragPosition = remember { mutableLongStateOf(0L) }
    val panelExpanded = remember { mutableStateOf(false) }
    // Empty means no track panel. "audio" or "subtitle" chooses which section TrackSelectionPanel
    // draws.
    val trackMode = remember { mutableStateOf("") }
    val selectedAudio = remember { mutableIntStateOf(0) }
    val selectedSubtitle = remember { mutableIntStateOf(0) }
    val trackReloads = remember { mutableIntStateOf(0) }
    val scaleModeLabel = remember { mutableStateOf("") }
    val scaleModeJob = remember { mutableStateOf<Job?>(null) }
    // 0 while no seek key is held, otherwise -1 or 1 for the held direction.
    val holdDirection = remember { mutableIntStateOf(0) }
    val holdStartTime = remember { mutableLongStateOf(0L) }
    val tapHint = remember { mutableIntStateOf(0) }
    // -1 until a double tap sets a target position.
    val tapHintPos = remember { mutableLongStateOf(-1L) }
    val tapHintJob = remember { mutableStateOf<Job?>(null) }
    val positionLoaded = remember { mutableStateOf(false) }
    val savedPosition = remember { mutableLongStateOf(0L) }
    val showResumeDialog = remember { mutableStateOf(false) }
    // Null until the AndroidView factory runs, so the resize effect first sees no view.
    val playerView = remember { mutableStateOf<PlayerView?>(null) }
    val showControls = AutoHideAction(interactions, hideJob, controlsVisible, isDragging, scope)

    // A saved point past 5 s is offered for resuming; otherwise the episode starts from the top.
    LaunchedEffect(episodeId) { PositionRefresher(viewModel, episodeId, positionLoaded, savedPosition, showResumeDialog)(this) }
    // Runs once, so the controls appear and their timer starts on entry.
    LaunchedEffect(Unit) { showControls() }
    // Runs again when the scale mode or the view changes, so a mode chosen before the view exists
    // still reaches it once it does.
    LaunchedEffect(scaleMode.value, playerView.value) { ResizeModeCoroutine(viewModel, playerView, scaleMode)(this) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The observer is removed on dispose or when the lifecycle changes, so no stale listener keeps
    // calling the view model.
    DisposableEffect(lifecycle) {
        val listener = SeriesPlayerStateListener(viewModel)
        lifecycle.addObserver(listener)
        onDispose { lifecycle.removeObserver(listener) }
    }
    DisposableEffect(viewModel) { ViewModelDisposer(viewModel) }
    // Back closes the track panel first, then the episodes panel, and only then leaves the player.
    BackHandler {
        if (trackMode.value.isNotEmpty()) trackMode.value = "" else if (panelExpanded.value) panelExpanded.value = false else onBack()
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onKeyEvent { event ->
                val direction = when (event.key) { Key.DirectionLeft -> -1; Key.DirectionRight -> 1; else -> 0 }
                when {
                    // A held left or right seeks further and faster the longer it is held.
                    direction != 0 && !panelExpanded.value && trackMode.value.isEmpty() -> {
                        // Key repeat sends many KeyDowns while a key is held. The holdDirection
                        // check starts only one seek coroutine per press, with a 10 s step signed
                        // by direction, for example -10 000 ms for left.
                        if (event.type == KeyEventType.KeyDown && holdDirection.intValue == 0) {
                            holdDirection.intValue = direction
                            holdStartTime.longValue = System.currentTimeMillis()
                            scope.launch { HoldSeekCoroutine(viewModel, direction * 10_000, holdDirection, holdStartTime)() }
                        } else if (event.type == KeyEventType.KeyUp) {
                            // Clearing the direction on KeyUp lets the next press start a new
                            // coroutine, which gets the same state holder.
                            holdDirection.intValue = 0
                        }
                        showControls()
                        // Consuming the arrow keeps focus from moving while it seeks.
                        true
                    }
                    // Other key presses only wake the controls and return false, so focus moves
                    // and clicks still happen.
                    event.type == KeyEventType.KeyDown -> {
                        showControls()
                        false
                    }
                    else -> false
                }
            }
            .focusable(),
    ) {
        // The built-in controller is off because this screen draws its own controls. The view is
        // stored for the resize effect.
        AndroidView(
            factory = { context -> PlayerView(context).apply { useController = false; player = viewModel.player.getExoPlayer() }.also { playerView.value = it } },
            modifier = Modifier.fillMaxSize(),
        )
        // A tap shows the controls; a double tap on either half seeks 10 s back or on.
        Box(
            Modifier.fillMaxSize().pointerInput(Unit) {
                // The target is 10 s from the current position, kept between 0 and the duration:
                // at 4 s, a left double tap seeks to 0. The previous hint job is cancelled, so a
                // quick second tap restarts the hint.
                detectTapGestures(onTap = InvokeUnitOnEventA(showControls), onDoubleTap = { offset ->
                    tapHint.intValue = if (offset.x < size.width / 2) -1 else 1
                    tapHintPos.longValue = (position.value + tapHint.intValue * 10_000L).coerceIn(0L, duration.value)
                    viewModel.seekTo(tapHintPos.longValue)
                    tapHintJob.value?.cancel()
                    tapHintJob.value = scope.launch { tapSeek(tapHint, tapHintPos) }
                })
            },
        )
        // Playing and any other state draw nothing here. The error state's action leaves the
        // player.
        when (val state = uiState.value) {
            SeriesPlayerViewModel.PlaybackUiState.Loading -> ZxtvLoader(Modifier.align(Alignment.Center))
            is SeriesPlayerViewModel.PlaybackUiState.Retrying -> ZxtvLoader(Modifier.align(Alignment.Center), "Retrying ${state.format}")
            SeriesPlayerViewModel.PlaybackUiState.AllFailed -> ErrorMessage(null, onBack)
            else -> {}
        }
        // The hint label shows while tapHint is non-zero.
        if (tapHint.intValue != 0) {
            PlayerLabel(if (tapHint.intValue < 0) "\u00AB 10s" else "10s \u00BB", Modifier.align(Alignment.Center))
        }
        if (controlsVisible.value) {
            // The title appears only when the selected id is in the loaded list.
            val episode = episodes.value.firstOrNull { it.id == selectedEpisodeId.value }
            if (episode != null) {
                PlayerLabel("S${episode.seasonNumber} E${episode.episodeNum} \u00B7 ${episode.title}", Modifier.align(Alignment.TopStart).padding(24.dp))
            }
            if (scaleModeLabel.value.isNotEmpty()) {
                PlayerLabel(scaleModeLabel.value, Modifier.align(Alignment.TopEnd).padding(24.dp))
            }
            Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color.Black.copy(alpha = 0.6f)).padding(16.dp)) {
                // During a drag the time and the bar follow the finger, not playback.
                val shown = if (isDragging.value) dragPosition.longValue else position.value
                PlayerLabel("${formatTime(shown)} / ${formatTime(duration.value)}")
                // Both pointer handlers are keyed on Unit, so each is set up once and reads the
                // bar width and duration through its state holders.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .height(8.dp)
                        .background(Color.White.copy(alpha = 0.3f))
                        .onSizeChanged(SeekBarProgressUpdater(barWidth))
                        .pointerInput(Unit) { seekCoroutine(this, viewModel, barWidth, duration, scope, hideJob, controlsVisible, isDragging, interactions) }
                        .pointerInput(Unit) {
                            PlayerRouteLaunchBlock(isDragging, hideJob, barWidth, duration, dragPosition, viewModel, scope, controlsVisible, interactions)
                        },
                ) {
                    // A zero duration gives an empty bar instead of a division by zero. At 30 s of
                    // 120 s the bar is a quarter full.
                    val fraction = if (duration.value > 0) (shown.toFloat() / duration.value).coerceIn(0f, 1f) else 0f
                    Box(Modifier.fillMaxHeight().fillMaxWidth(fraction).background(Color.White))
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The label reads Pause only while the state is Playing.
                    PlayerButton(if (playerState.value is PlaybackState.Playing) "Pause" else "Play", PlayPauseAction(viewModel, scope, hideJob, controlsVisible, isDragging, interactions))
                    // Opening the episodes panel does not call showControls.
                    PlayerButton("Episodes") { panelExpanded.value = true }
                    PlayerButton("Audio", AudioResetLambda(interactions, trackMode, hideJob, controlsVisible, isDragging, scope))
                    PlayerButton("Subtitles", SubtitleSelectAction(interactions, trackMode, hideJob, controlsVisible, isDragging, scope))
                    PlayerButton(scaleMode.value.uppercase(), CycleScaleModeAction(viewModel, scope, scaleModeLabel, scaleModeJob, hideJob, controlsVisible, isDragging, interactions))
                }
            }
        }
        AnimatedVisibility(panelExpanded.value, Modifier.align(Alignment.CenterStart)) {
            SeriesEpisodesPanel(dims, panelExpanded, seriesId, episodes, selectedEpisodeId, watchProgress, viewModel)
        }
        if (trackMode.value.isNotEmpty()) {
            // The track panel has the episodes panel's width and sits at the right edge; the
            // episodes panel sits at the left.
            Column(Modifier.align(Alignment.CenterEnd).width(dims.episodePanelWidth).background(Color(0xF00A0A14)).padding(dims.cardPadding)) {
                // The FocusRequester is remembered inside this branch, so a new one is made each
                // time the panel opens.
                TrackSelectionPanel(
                    dims, viewModel.player.audioTracks, viewModel.player.subtitleTracks, remember { FocusRequester() }, trackMode,
                    selectedAudio, viewModel, trackReloads, selectedSubtitle,
                )
                PlayerButton("Close") { trackMode.value = "" }
            }
        }
        // Each choice hides the dialog, marks the position as loaded and starts the episode.
        // Dismissing starts over from 0.
        if (showResumeDialog.value) {
            val resume = { from: Long ->
                showResumeDialog.value = false
                positionLoaded.value = true
                viewModel.playEpisode(episodeId, from)
            }
            AlertDialog(
                onDismissRequest = { resume(0L) },
                confirmButton = { TextButton({ resume(savedPosition.longValue) }) { Text("Resume ${formatTime(savedPosition.longValue)}") } },
                dismissButton = { TextButton({ resume(0L) }) { Text("Start over") } },
                text = { Text("Continue where you left off?") },
            )
        }
    }
}

/**
 * White text in the app font, the shared style of every overlay label.
 */
@Composable
private fun PlayerLabel(text: String, modifier: Modifier = Modifier) =
    Text(text, modifier, color = Color.White, fontFamily = LocalAppFontFamily.current)

/**
 * clickable comes before padding, so the padded area takes clicks too.
 */
@Composable
private fun PlayerButton(text: String, onClick: () -> Unit) =
    PlayerLabel(text, Modifier.background(Color.White.copy(alpha = 0.15f)).clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp))

/**
 * Minutes are not capped: 125 000 ms gives "2:05" and 3 725 000 ms gives "62:05".
 */
private fun formatTime(ms: Long) = "%d:%02d".format(ms / 60_000, ms / 1000 % 60)

/** Shows the controls and restarts their hiding: they go 5 s after the last input unless a seek drag holds them. */
fun relaunchJob(counter: MutableIntState, job: MutableState<Job?>, flag: MutableState<Boolean>, dragging: MutableState<Boolean>, scope: CoroutineScope) {
    // The counter rises once per call.
    counter.intValue++
    flag.value = true
    // Cancelling the pending job leaves only the latest timer to hide the controls.
    job.value?.cancel()
    job.value = scope.launch {
        delay(5000)
        // If a drag is still going at 5 s, the controls stay and no new timer starts here. They
        // hide only when a later call's timer ends with no drag.
        if (!dragging.value) flag.value = false
    }
}

/** Shows or hides the episodes panel (its rows close it once an episode starts). */
fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

/** A held seek key's step multiplier and repeat delay: larger and quicker the longer it is held. */
fun seekStepFor(heldMs: Long): Pair<Int, Long> = when {
    // Holding for 1 500 ms gives step ×1 every 400 ms, 3 000 ms gives ×2 every 250 ms, and 6 000
    // ms gives ×4 every 150 ms. Exactly 2 000 ms already falls in the second tier.
    heldMs < 2000 -> 1 to 400L
    heldMs < 5000 -> 2 to 250L
    else -> 4 to 150L
}
