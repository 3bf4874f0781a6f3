package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState
import unnamed.GuideListState

suspend fun guideScrollJob(listState: GuideListState, totalItems: Int, currentFocusIndex: MutableState<Int>) {
    // Scrolls to the focused index itself, unlike the retry jobs, which go one past it.
    animateScrollToIndex(listState, currentFocusIndex.value, totalItems)
}
