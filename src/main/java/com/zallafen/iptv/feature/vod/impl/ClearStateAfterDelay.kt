/*
 * Suspends for 1200 ms, then resets the given text state to empty.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun ClearStateAfterDelay(textState: MutableState<String>) {
    delay(1200)
    textState.value = ""
}
