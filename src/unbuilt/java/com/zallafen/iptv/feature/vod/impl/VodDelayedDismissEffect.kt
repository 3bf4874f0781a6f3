package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import unnamed.FocusJob

private suspend fun VodDelayedDismissEffect(
    expandedState: MutableState<Boolean>,
    job: FocusJob
) {
    // Does nothing when the state is already false.
    if (expandedState.value) {
        // Cancellation during this 120 ms wait leaves the state true.
        delay(120)
        // Failures are ignored; the state is reset either way.
        try { job.requestFocus() } catch (e: Exception) {}
        expandedState.value = false
    }
}
