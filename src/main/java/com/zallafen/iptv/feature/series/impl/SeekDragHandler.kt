/*
 * Seeks straight to a tapped point on the bar. The tap's x position becomes a fraction of the bar
 * width, that fraction is scaled by the duration and sent to the view model, and relaunchJob runs
 * afterwards.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SeekDragHandler(
    private val viewModel: SeriesPlayerViewModel,
    private val barWidth: MutableFloatState,
    private val duration: State<Long>,
    private val scope: CoroutineScope,
    private val job: MutableState<Job?>,
    private val flag: MutableState<Boolean>,
    private val dragging: MutableState<Boolean>,
    private val counter: MutableIntState,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Example: a tap at x=600 on an 800 px bar with duration 600000 gives 0.75 and then
        // 450000; taps left of 0 or past the width clamp to 0 or to the full duration.
        val pos = (offset.x / barWidth.floatValue).coerceIn(0f, 1f) * duration.value
        // The product is a Float, and toLong truncates it toward zero.
        viewModel.seekTo(pos.toLong())
        relaunchJob(counter, job, flag, dragging, scope)
    }
}
