/*
 * Wraps the shared counter, job, flag, dragging and scope states as a no-argument function, so a
 * caller can pass it as a callback that calls relaunchJob with them.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AutoHideAction(
    private val counter: MutableIntState,
    private val job: MutableState<Job?>,
    private val flag: MutableState<Boolean>,
    private val dragging: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    /**
     * Each call passes the same captured state objects, so relaunchJob sees their current values
     * at the time of the call.
     */
    override fun invoke() { relaunchJob(counter, job, flag, dragging, scope) }
}
