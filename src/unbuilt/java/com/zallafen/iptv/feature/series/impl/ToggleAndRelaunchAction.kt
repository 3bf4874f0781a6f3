/*
 * A callback that flips the aspectCrop flag, then calls relaunchJob with the selection,
 * control-hide job, seek-hold flags and scope.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ToggleAndRelaunchAction(
    private val selectedIndex: MutableIntState,
    private val aspectCrop: MutableState<Boolean>,
    private val controlsHideJob: MutableState<Job?>,
    private val isHoldingSeek: MutableState<Boolean>,
    private val seekHoldActive: MutableState<Boolean>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The flag is toggled before relaunchJob runs, so successive presses alternate between
        // true and false.
        aspectCrop.value = !aspectCrop.value; relaunchJob(selectedIndex, controlsHideJob, isHoldingSeek, seekHoldActive, scope)
    }
}
