/*
 * Callback that sets the shared selection to a fixed subtitle key, then calls relaunchJob with the
 * shared states.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SubtitleSelectAction(
    private val counter: MutableIntState,
    private val selection: MutableState<String>,
    private val job: MutableState<Job?>,
    private val flag: MutableState<Boolean>,
    private val dragging: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The string is fixed, so a repeated call leaves selection unchanged and only runs
        // relaunchJob again.
        selection.value = "subtitle"
        relaunchJob(counter, job, flag, dragging, scope)
    }
}
