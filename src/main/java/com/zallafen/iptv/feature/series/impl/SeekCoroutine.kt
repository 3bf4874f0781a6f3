/*
 * Suspending pointer-input body that listens for taps on the seek bar. Each tap goes to a
 * SeekDragHandler built from the shared view model, bar width, duration and relaunch state.
 * detectTapGestures keeps waiting for gestures until its pointer scope is cancelled, so this
 * function does not return normally while the input block is active.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun seekCoroutine(
    pointerScope: PointerInputScope,
    viewModel: SeriesPlayerViewModel,
    barWidth: MutableFloatState,
    duration: State<Long>,
    scope: CoroutineScope,
    job: MutableState<Job?>,
    flag: MutableState<Boolean>,
    dragging: MutableState<Boolean>,
    counter: MutableIntState,
) {
    // Only onTap is given, so double taps, long presses and presses get no separate handling here.
    pointerScope.detectTapGestures(
        onTap = SeekDragHandler(viewModel, barWidth, duration, scope, job, flag, dragging, counter)
    )
}
