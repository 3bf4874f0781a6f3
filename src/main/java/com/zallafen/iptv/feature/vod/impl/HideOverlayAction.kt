/*
 * A no-argument callback that does nothing but call restartSeekJob with its tab index, seek job,
 * controls visibility and panel states and its coroutine scope; no state is changed here directly.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class HideOverlayAction(
    private val tabIndex: MutableIntState,
    private val seekJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val panelOpen: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        restartSeekJob(tabIndex, seekJob, controlsVisible, panelOpen, scope)
    }
}
