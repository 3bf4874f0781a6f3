/*
 * Suspends while the player animates a scroll, taking the click count first and the index second.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import unnamed.PlayerController

internal suspend fun SeriesScreenDelayedCoroutine(
    player: PlayerController,
    index: Int,
    episodeClicks: MutableIntState
) {
    player.animateScrollToItem(episodeClicks.intValue, index)
}
