/*
 * Callback that ends the dragging state and then calls relaunchJob with the same shared counter,
 * job, flag and scope.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ClearFlagAction(
    private val counter: MutableIntState,
    private val dragging: MutableState<Boolean>,
    private val job: MutableState<Job?>,
    private val flag: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Cleared before the call, so relaunchJob receives dragging already set to false.
        dragging.value = false
        relaunchJob(counter, job, flag, dragging, scope)
    }
}
