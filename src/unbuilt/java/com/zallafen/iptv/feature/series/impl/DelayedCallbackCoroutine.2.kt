package com.zallafen.iptv.feature.series.impl

import kotlinx.coroutines.delay
import unnamed.FocusJob
import unnamed.PlayerController

/**
 * Moves [player] to [index], waits 200 ms and then runs [selectedSeason],
 * ignoring any exception it throws.
 */
internal suspend fun DelayedCallbackCoroutine(
    player: PlayerController,
    index: Int,
    selectedSeason: FocusJob
) {
    player.awaitReady(index)
    // The 200 ms wait starts only after awaitReady returns.
    delay(200L)

    try {
        selectedSeason.run()
    } catch (_: Exception) {
        // An exception from run ends this function normally instead of propagating.
        return
    }
}
