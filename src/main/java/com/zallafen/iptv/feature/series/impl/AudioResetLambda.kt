/*
 * Callback that sets the selected track type to audio and then passes the shared drag and
 * interaction state, with the same scope, to relaunchJob.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class AudioResetLambda(
    private val lastInteractionTime: MutableIntState,
    private val selectedTrackType: MutableState<String>,
    private val dragJob: MutableState<Job?>,
    private val isDragging: MutableState<Boolean>,
    private val controlsVisible: MutableState<Boolean>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The type is written before the call, so relaunchJob runs with audio already selected.
        selectedTrackType.value = AUDIO
        relaunchJob(
            lastInteractionTime,
            dragJob,
            isDragging,
            controlsVisible,
            scope
        )
    }

    companion object {
        private val AUDIO = "audio"
    }
}
