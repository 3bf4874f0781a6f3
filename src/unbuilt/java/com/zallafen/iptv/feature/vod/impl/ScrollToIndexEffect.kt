/*
 * Reads the target index once, then passes it with the list state and item count to
 * ensureItemLoaded.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import unnamed.d81

private suspend fun ScrollToIndexEffect(
    listState: d81,
    targetIndexState: MutableIntState,
    itemCount: Int
) {
    val targetIndex = targetIndexState.intValue

    ensureItemLoaded(listState, targetIndex, itemCount)

}
