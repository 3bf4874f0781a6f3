/*
 * Scrolls the guide list one item past the focused index, or to the top when focus is on index 0
 * (focus 3 scrolls to 4).
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

suspend fun guideOverlayRetryJob(
    listState: LazyListState,
    totalItems: Int,
    currentFocusIndex: MutableState<Int>
) {
    val nextIndex = when {
        currentFocusIndex.value == 0 -> 0
        else -> currentFocusIndex.value + 1
    }
    animateScrollToIndex(listState, nextIndex, totalItems)
}
