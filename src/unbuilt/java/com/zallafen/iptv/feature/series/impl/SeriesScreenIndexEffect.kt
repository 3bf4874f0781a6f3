package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import unnamed.d81

/**
 * Suspends until the scroll ends; later changes to selectedIndex are not followed by this call.
 */
internal suspend fun SeriesScreenIndexEffect(
    listState: d81,
    anchorIndex: Int,
    selectedIndex: MutableIntState,
) {
    // Reads the selected index at launch time and scrolls the list to it
    scrollSeriesListToIndex(listState, selectedIndex.intValue, anchorIndex)
}
