/*
 * Turns horizontal drags over the player into seeking. Drag start prepares the shared seek state.
 * Each drag step moves a pending position in proportion to the drag across the bar width. Drag end
 * commits and cancel clears, both through separate action objects. The seeking flag, clear job and
 * pending position are shared by all four callbacks, so they must be the same state objects across
 * them.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal suspend fun PointerInputScope.PlayerSeekEffect(
    seeking: androidx.compose.runtime.MutableState<Boolean>,
    clearJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
    barWidth: androidx.compose.runtime.MutableFloatState,
    durationMs: androidx.compose.runtime.State<Long>,
    seekPosition: androidx.compose.runtime.MutableLongState,
    viewModel: VodPlayerViewModel,
    scope: CoroutineScope,
    showControls: androidx.compose.runtime.MutableState<Boolean>,
    seekCount: androidx.compose.runtime.MutableIntState,
) {
    // For example, with a 1000 px bar and a 600000 ms duration, a 50 px drag moves the position by
    // 30000 ms, clamped to 0..duration.
    detectHorizontalDragGestures(
        onDragStart = SeekDragUpdate(seeking, clearJob, barWidth, durationMs, seekPosition),
        onHorizontalDrag = { _, dragAmount ->
            // Map the drag distance over the bar width onto the media duration
            val deltaMs = dragAmount / barWidth.floatValue * durationMs.value
            seekPosition.longValue = (seekPosition.longValue + deltaMs.toLong()).coerceIn(0L, durationMs.value)
        },
        onDragEnd = CommitSeekAction(viewModel, seekPosition, seeking, scope, clearJob, showControls, seekCount),
        onDragCancel = ClearFlagAction(seekCount, seeking, clearJob, showControls, scope)
    )
}
