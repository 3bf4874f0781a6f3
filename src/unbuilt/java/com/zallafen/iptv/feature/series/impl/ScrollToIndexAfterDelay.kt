/*
 * Clamps the remembered index to the last item, scrolls the grid there, waits 300 ms, then calls
 * onFinished, ignoring any exception it throws.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableIntState
import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.delay

private suspend fun scrollToIndexAfterDelay(
    seriesList: List<Series>,
    pagerState: SeriesGridState,
    onFinished: () -> Unit,
    scrollIndex: MutableIntState,
) {
    val idx = scrollIndex.intValue.coerceAtMost(seriesList.size - 1)
    pagerState.scrollToIndex(idx)
    delay(300)
    try {
        onFinished()
    } catch (_: Exception) {
    }
}
