/*
 * A click handler that passes -1 to selectSubtitleTrack, sets the shared episode index back to 0
 * and increments the reload counter.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState

internal class ResetEpisodeClick(
    private val viewModel: SeriesPlayerViewModel,
    private val episodeIndex: MutableIntState,
    private val reloadCount: MutableIntState
) : () -> Unit {
    override fun invoke() {
        viewModel.player.selectSubtitleTrack(-1)
        episodeIndex.intValue = 0
        reloadCount.intValue = reloadCount.intValue + 1
    }
}
