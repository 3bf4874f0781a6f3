/*
 * Toggles the view model's player between play and pause based on its current playback state, then
 * calls relaunchJob with the shared states.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.PlaybackState

class PlayPauseAction(
    private val viewModel: SeriesPlayerViewModel,
    private val scope: CoroutineScope,
    private val job: MutableState<Job?>,
    private val flag: MutableState<Boolean>,
    private val dragging: MutableState<Boolean>,
    private val counter: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        val player = viewModel.player
        // Only PlaybackState.Playing leads to pause(); any other state value leads to play().
        if (player.playbackState.value is PlaybackState.Playing) {
            player.pause()
        } else {
            player.play()
        }
        // Runs after either branch, so pausing and resuming both call relaunchJob.
        relaunchJob(counter, job, flag, dragging, scope)
    }
}
