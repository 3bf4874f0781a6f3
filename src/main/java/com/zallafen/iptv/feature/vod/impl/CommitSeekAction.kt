/*
 * Finishes a seek: it asks the view model to go to the position currently held in target, sets the
 * dragging flag to false, then calls restartSeekJob with the tab index, seek job, visibility and
 * dragging states and the scope.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class CommitSeekAction(
    private val viewModel: VodPlayerViewModel,
    private val target: MutableLongState,
    private val dragging: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val seekJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val tabIndex: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        viewModel.seekTo(target.longValue)
        // The flag is cleared only after the seek request has been issued.
        dragging.value = false
        restartSeekJob(tabIndex, seekJob, controlsVisible, dragging, scope)
    }
}
