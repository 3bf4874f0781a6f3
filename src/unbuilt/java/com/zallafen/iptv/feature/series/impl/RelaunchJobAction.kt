/*
 * Exposes relaunchJob as a no-argument callback over the captured counter, job, flag, dragging and
 * scope. It does nothing else, so it behaves the same as the other plain relaunch wrappers.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class RelaunchJobAction(
    private val counter: MutableIntState,
    private val job: MutableState<Job?>,
    private val flag: MutableState<Boolean>,
    private val dragging: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    /**
     * Reads no state itself; the shared state objects are passed through unchanged on each call.
     */
    override fun invoke() { relaunchJob(counter, job, flag, dragging, scope) }
}
