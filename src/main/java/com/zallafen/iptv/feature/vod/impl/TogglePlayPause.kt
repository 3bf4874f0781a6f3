/*
 * Play/pause callback that reads the player controller's current playback state, pauses when it is
 * Playing and calls play in every other state, then calls restartSeekJob with the shared tab, job,
 * visibility and panel states and the scope.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.PlaybackState

/** Toggles play/pause and resets the auto-hide timer. */
internal class TogglePlayPause(
    private val viewModel: VodPlayerViewModel,
    private val scope: CoroutineScope,
    private val seekJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val panelOpen: MutableState<Boolean>,
    private val tabIndex: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        val state: PlaybackState = viewModel.playerController.playbackState.value
        // Only Playing leads to pause; any other state, whatever its kind, leads to play.
        if (state is PlaybackState.Playing) {
            viewModel.playerController.pause()
        } else {
            viewModel.playerController.play()
        }
        // Reached on both branches, after the controller call has been made.
        restartSeekJob(tabIndex, seekJob, controlsVisible, panelOpen, scope)
    }
}
