/*
 * Drag callback that turns a pointer's horizontal offset into a target playback position: it sets
 * dragging, cancels any pending seek job, and scales the duration by the offset's share of the
 * track width.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job

internal class SeekDragUpdate(
    private val dragging: MutableState<Boolean>,
    private val seekJob: MutableState<Job?>,
    private val trackWidth: MutableFloatState,
    private val duration: State<Long>,
    private val target: MutableLongState,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        dragging.value = true
        // The pending job is cancelled so it stops while the user drags.
        seekJob.value?.cancel()
        val offsetX = offset.x
        // With width 800, x 200 gives 0.25 and x -50 is clamped to 0.
        val fraction = (offsetX / trackWidth.floatValue).coerceIn(0f, 1f)
        // For a duration of 3600000 and fraction 0.25 this stores 900000, truncated by toLong.
        target.longValue = (duration.readLong() * fraction).toLong()
    }
}
