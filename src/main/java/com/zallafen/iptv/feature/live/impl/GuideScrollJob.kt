/*
 * Scrolls the guide list with animation straight to the focused index, handing the total item
 * count to animateScrollToIndex.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

suspend fun guideScrollJob(listState: LazyListState, totalItems: Int, currentFocusIndex: MutableState<Int>) {
    animateScrollToIndex(listState, currentFocusIndex.value, totalItems)
}
