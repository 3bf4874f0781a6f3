/*
 * A click handler that selects the given track as the player's subtitle track, points the shared
 * episode index one past trackIndex and bumps the reload counter.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import unnamed.PlayerController

internal class NextEpisodeClick(
    private val viewModel: SeriesPlayerViewModel,
    private val track: PlayerController.TrackInfo,
    private val trackIndex: Int,
    private val episodeIndex: MutableIntState,
    private val reloadCount: MutableIntState
) : () -> Unit {
    override fun invoke() {
        viewModel.player.selectSubtitleTrack(track.index)
        episodeIndex.intValue = trackIndex + 1
        // The counter is incremented rather than set, so it always gets a new value and readers
        // recompose even when the episode index is unchanged.
        reloadCount.intValue = reloadCount.intValue + 1
    }
}
