/*
 * Wraps relaunchJob as a no-argument callback. It holds the selection, the control-hide job, the
 * seek-hold flags and the scope, and forwards them on each call. Because it holds the state
 * objects themselves, each call sees their current values.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class RelaunchAction(
    private val selectedIndex: MutableIntState,
    private val controlsHideJob: MutableState<Job?>,
    private val isHoldingSeek: MutableState<Boolean>,
    private val seekHoldActive: MutableState<Boolean>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        relaunchJob(selectedIndex, controlsHideJob, isHoldingSeek, seekHoldActive, scope)
    }
}
