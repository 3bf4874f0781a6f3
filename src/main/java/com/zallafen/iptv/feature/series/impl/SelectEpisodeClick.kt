/*
 * A click handler that selects the given track as the player's audio track, sets the episode index
 * to trackIndex and bumps the reload counter. For trackIndex 2 the index becomes 2, where
 * NextEpisodeClick would set 3.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import unnamed.PlayerController

internal class SelectEpisodeClick(
    private val viewModel: SeriesPlayerViewModel,
    private val track: PlayerController.TrackInfo,
    private val trackIndex: Int,
    private val episodeIndex: MutableIntState,
    private val reloadCount: MutableIntState
) : () -> Unit {
    override fun invoke() {
        viewModel.player.selectAudioTrack(track.index)
        episodeIndex.intValue = trackIndex
        reloadCount.intValue = reloadCount.intValue + 1
    }
}
