/*
 * Collects the logger's state flow until it ends or the coroutine is cancelled, copying each state
 * into playbackStateFlow and updating playState from it. Buffering or Playing resets retryAttempt
 * and turns Loading into Idle, while PlaybackError during Idle sets Loading.
 */
package com.zallafen.iptv.feature.vod.impl

import kotlinx.coroutines.flow.collectLatest

import unnamed.PlaybackState

private suspend fun startCollectingPlayerFlows(
    viewModel: VodPlayerViewModel
) {

    viewModel.logger.stateFlow().collectLatest { state ->
        viewModel.playbackStateFlow.value = state

        // Buffering counts as ready, so retries reset before playback actually starts.
        val isReady = state is PlaybackState.Buffering || state is PlaybackState.Playing
        if (isReady) {
            viewModel.retryAttempt = 0
            val isLoading = viewModel.playState.value is VodPlayerViewModel.PlayState.Loading
            if (isLoading) {
                viewModel.playState.value = VodPlayerViewModel.PlayState.Idle
            }
        }

        val isError = state is PlaybackState.PlaybackError
        val isIdle = viewModel.playState.value is VodPlayerViewModel.PlayState.Idle
        val shouldLoad = isError && isIdle
        if (shouldLoad) {
            viewModel.playState.value = VodPlayerViewModel.PlayState.Loading
        }
    }
}
