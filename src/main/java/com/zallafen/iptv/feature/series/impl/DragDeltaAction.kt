/*
 * Handles the start of a drag on the seek bar. It marks dragging, cancels the job held in the
 * shared state, and moves the pending drag position to the touched point.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job

class DragDeltaAction(
    private val dragging: MutableState<Boolean>,
    private val job: MutableState<Job?>,
    private val barWidth: MutableFloatState,
    private val duration: State<Long>,
    private val dragPosition: MutableLongState,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        dragging.value = true
        // The job is only cancelled and stays stored in the state; the safe call does nothing when
        // no job is held.
        job.value?.cancel()

        // Actualizar posición al iniciar el arrastre
        val fraction = (offset.x / barWidth.floatValue).coerceIn(0f, 1f)
        // Example: a touch at x=200 on an 800 px bar with duration 600000 gives 0.25 and position
        // 150000; touches outside the bar clamp to 0 or to the duration.
        dragPosition.longValue = (fraction * duration.value).toLong()
    }
}
