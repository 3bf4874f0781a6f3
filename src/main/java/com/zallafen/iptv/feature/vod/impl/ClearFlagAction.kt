/*
 * A no-argument callback that sets the dragging flag to false and then calls restartSeekJob with
 * the tab index, seek job, controls visibility and dragging states and the coroutine scope it
 * holds.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ClearFlagAction(
    private val tabIndex: MutableIntState,
    private val dragging: MutableState<Boolean>,
    private val seekJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        dragging.value = false
        restartSeekJob(tabIndex, seekJob, controlsVisible, dragging, scope)
    }
}
