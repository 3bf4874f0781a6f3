/*
 * Advances the player's scale mode one step through a fixed cycle. It stores the new mode through
 * the user preferences and shows a short label for it. It then passes the control-hide and
 * seek-hold states to relaunchJob.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CycleScaleModeAction(
    private val viewModel: SeriesPlayerViewModel,
    private val scope: CoroutineScope,
    private val scaleModeLabel: MutableState<String>,
    private val scaleModeJob: MutableState<Job?>,
    private val controlsHideJob: MutableState<Job?>,
    private val isHoldingSeek: MutableState<Boolean>,
    private val seekHoldActive: MutableState<Boolean>,
    private val selectedIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        val modes = listOf("fill", "fit", "16:9", "4:3")
        val current = viewModel.scaleMode.value
        // An unrecognised current mode gives indexOf -1, so the cycle restarts at "fill". From
        // "4:3" (index 3), (3 + 1) % 4 wraps back to index 0.
        val next = modes[(modes.indexOf(current) + 1) % modes.size]
        viewModel.scaleMode.value = next
        scope.launch { viewModel.userPreferences.setLiveAspectRatio(next) }
        val label = when (next) { "fill" -> "FILL"; "fit" -> "FIT"; "16:9" -> "16:9"; "4:3" -> "4:3"; else -> "FILL" }
        scaleModeLabel.value = label
        // Cancelling the earlier timer first stops it from blanking a label shown by a quicker
        // later press.
        scaleModeJob.value?.cancel()
        scaleModeJob.value = scope.launch {
            delay(2500)
            scaleModeLabel.value = ""
        }
        relaunchJob(selectedIndex, controlsHideJob, isHoldingSeek, seekHoldActive, scope)
    }
}
