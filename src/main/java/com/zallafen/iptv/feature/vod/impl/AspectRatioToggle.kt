/*
 * Each call advances the player's aspect-ratio mode one step through a fixed cyclic order, stores
 * it in the view model and logs it. It then shows a short label for the new mode, which a delayed
 * coroutine clears. Each new press cancels and replaces that coroutine. Finally it passes the seek
 * counter, seek job and visibility flags to restartSeekJob.
 */
package com.zallafen.iptv.feature.vod.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val aspectRatioModes = listOf("fill", "fit", "16:9", "4:3")

internal class AspectRatioToggle(
    private val viewModel: VodPlayerViewModel,
    private val scope: CoroutineScope,
    private val aspectRatio: androidx.compose.runtime.MutableState<String>,
    private val aspectJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
    private val seekJob: androidx.compose.runtime.MutableState<kotlinx.coroutines.Job?>,
    private val seekVisible: androidx.compose.runtime.MutableState<Boolean>,
    private val controlsVisible: androidx.compose.runtime.MutableState<Boolean>,
    private val seekCount: androidx.compose.runtime.MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // A mode missing from the list gives -1 here, so the next index is 0 and the mode becomes
        // "fill".
        val currentIndex = aspectRatioModes.indexOf(viewModel.aspectRatio.value)
        val nextIndex = (currentIndex + 1) % aspectRatioModes.size
        val newMode = aspectRatioModes[nextIndex]
        viewModel.aspectRatio.value = newMode
        viewModel.playbackLogger.logAspectRatio(newMode)

        val label = when (newMode) {
            "16:9" -> "16:9"
            "4:3" -> "4:3"
            "fit" -> "FIT"
            else -> "FILL"
        }
        aspectRatio.value = label

        // Without this cancel, an older timer could blank the label set by a later press.
        aspectJob.value?.cancel()
        aspectJob.value = scope.launch {
            delay(STATE_AUTO_CLEAR_DELAY_MS)
            aspectRatio.value = ""
        }

        restartSeekJob(seekCount, seekJob, seekVisible, controlsVisible, scope)
    }
}
