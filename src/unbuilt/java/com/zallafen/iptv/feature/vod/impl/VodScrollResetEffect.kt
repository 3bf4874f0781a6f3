/*
 * While the expanded flag is false, clears the selected index to -1 and scrolls the grid back to
 * its first item; when expanded, nothing changes.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import unnamed.SeriesGridState

private suspend fun VodScrollResetEffect(
    grid: SeriesGridState,
    expandedState: MutableState<Boolean>,
    selectedIndex: MutableIntState,
) {
    if (!expandedState.value) {
        selectedIndex.intValue = -1
        grid.scrollToItem(0)
    }
}
