/*
 * Copies every playback state into the view model and updates uiState from it. Stopping or ending
 * clears retries and leaves ActiveState, while an error during IdleState enters ActiveState.
 */
package com.zallafen.iptv.feature.series.impl

import kotlinx.coroutines.flow.collectLatest
import unnamed.PlaybackState

internal suspend fun PlayerFlowCollector(viewModel: SeriesPlayerViewModel) {
    // collectLatest drops an unfinished handler when a newer state arrives, but this handler never
    // suspends, so each state is fully applied.
    viewModel.playback.stateFlow().collectLatest { state ->
        viewModel.playerState.value = state

        // Reset the retry counter once playback has stopped or ended
        if (state is PlaybackState.Stopped || state is PlaybackState.Ended) {
            viewModel.retryCount = 0
            if (viewModel.uiState.value is SeriesPlayerViewModel.UiState.ActiveState) {
                viewModel.uiState.value = SeriesPlayerViewModel.UiState.IdleState
            }
        }

        if (state is PlaybackState.PlaybackError &&
            viewModel.uiState.value is SeriesPlayerViewModel.UiState.IdleState
        ) {
            viewModel.uiState.value = SeriesPlayerViewModel.UiState.ActiveState
        }
    }
}
