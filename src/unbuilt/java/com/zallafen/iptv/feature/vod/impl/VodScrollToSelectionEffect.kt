/*
 * Stores the position of the entry whose id matches the Success state's selected category as the
 * selected index.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import unnamed.VodEntry

private fun VodScrollToSelectionEffect(
    entries: List<VodEntry>,
    state: VodListState,
    selectedIndex: MutableIntState,
) {
    val index = entries.indexOfFirst { it.id == (state as VodListState.Success).selectedCategoryId }
    when {
        index >= 0 -> selectedIndex.intValue = index
        // With no match, only a negative index is raised to 0; a previous index of 3 stays 3.
        selectedIndex.intValue < 0 -> selectedIndex.intValue = 0
    }
}
