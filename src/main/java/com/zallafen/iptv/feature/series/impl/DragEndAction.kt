/*
 * Completes a drag: sends the accumulated drag position to the view model as a seek, clears
 * dragging, then calls relaunchJob with the shared states.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class DragEndAction(
    private val viewModel: SeriesPlayerViewModel,
    private val dragPosition: MutableLongState,
    private val dragging: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val job: MutableState<Job?>,
    private val flag: MutableState<Boolean>,
    private val counter: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // The drag callbacks update this position while the pointer moves, and it is read only
        // here, so the seek goes to the last position they wrote.
        viewModel.seekTo(dragPosition.longValue)
        dragging.value = false
        relaunchJob(counter, job, flag, dragging, scope)
    }
}
