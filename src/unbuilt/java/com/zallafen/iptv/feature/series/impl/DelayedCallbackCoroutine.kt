package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

import unnamed.FocusJob
import unnamed.PlayerController

suspend fun delayedCallbackCoroutine(state: MutableState<Boolean>, job: FocusJob) {

    // Acts only when the flag is true. The flag is cleared even if request throws.
    if (state.value) {
        // Esperamos un poco antes de ejecutar el callback
        delay(120)
        try {
            job.request()
        } catch (ex: Exception) {
        }
        state.value = false
    }

}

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
