/*
 * Reads the page state's current value once and passes it, with index, to ensureItemLoaded.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState

import unnamed.d81

private suspend fun pagerSync(
    source: d81,
    pageState: MutableIntState,
    index: Int
) {
    ensureItemLoaded(source, pageState.intValue, index)
}
