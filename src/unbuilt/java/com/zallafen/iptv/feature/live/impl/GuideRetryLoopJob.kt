/*
 * Scrolls the guide list one item past the focused index, or to 0 when focus is 0 or below,
 * ignoring scroll errors, then retries focus.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import unnamed.FocusJob
import unnamed.GuideListState

suspend fun guideRetryLoopJob(
    listState: GuideListState,
    totalItems: Int,
    currentFocusIndex: MutableState<Int>,
    requester: FocusJob,
) {
    runCatching {
        val nextIndex = when {
            currentFocusIndex.value <= 0 -> 0
            else -> currentFocusIndex.value + 1
        }
        animateScrollToIndex(listState, nextIndex, totalItems)
    }

    // Retry focusing up to 8 times, 30 ms apart, until a request succeeds
    repeat(8) {
        // This return leaves the whole function, and it is reached only when requestFocus does not
        // throw.
        runCatching { requester.requestFocus(); return }
        delay(30)
    }
}
