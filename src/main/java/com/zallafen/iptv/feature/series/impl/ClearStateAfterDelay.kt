/*
 * Waits 1.2 seconds, then clears the given text state.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun clearStateAfterDelay(
    stateHolder: MutableState<String>
) {
    delay(1200)
    stateHolder.value = ""
}
