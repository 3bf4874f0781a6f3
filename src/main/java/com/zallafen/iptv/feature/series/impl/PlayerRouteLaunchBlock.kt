/*
 * Wires horizontal drag detection for the player by building four action objects and passing them
 * to detectHorizontalDragGestures. DragDeltaAction and DragAction share the seek offset, duration
 * and position. DragEndAction and ClearFlagAction share the dragging flag, drag job, control
 * visibility, interaction time and scope. The function stays suspended while gestures are
 * detected.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Builds the drag callbacks and hands them to the gesture handler of this scope.
 */
internal suspend fun PointerInputScope.PlayerRouteLaunchBlock(
    isDragging: MutableState<Boolean>,
    dragJob: MutableState<Job?>,
    dragSeekMs: MutableFloatState,
    durationMs: State<Long>,
    positionMs: MutableLongState,
    viewModel: SeriesPlayerViewModel,
    scope: CoroutineScope,
    controlsVisible: MutableState<Boolean>,
    lastInteractionTime: MutableIntState,
) {
    // Despite its name, this fills the start slot, so it runs once when a drag begins.
    val onDragStarted = DragDeltaAction(isDragging, dragJob, dragSeekMs, durationMs, positionMs)
    val onDragStopped =
        DragEndAction(
            viewModel,
            positionMs,
            isDragging,
            scope,
            dragJob,
            controlsVisible,
            lastInteractionTime
        )
    val resetInteractionTimer =
        ClearFlagAction(
            lastInteractionTime,
            isDragging,
            dragJob,
            controlsVisible,
            scope
        )

    // This fills the last slot, so it runs for every horizontal pointer movement during a drag.
    val onDragDelta = DragAction(dragSeekMs, durationMs, positionMs)

    // The callbacks are positional: start, stop, then reset on a cancelled drag, and the delta last.
    detectHorizontalDragGestures(
            onDragStarted,
            onDragStopped,
            resetInteractionTimer,
            onDragDelta
    )
}
