package com.zallafen.iptv.feature.vod.impl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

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
