package com.zallafen.iptv.feature.vod.impl

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

// Brings a requested list item into view by scrolling the list by the needed amount.
// Items outside the visible range are approached with an estimated item pitch.
internal suspend fun LazyListState.ensureItemLoaded(index: Int, marginPx: Int) {
    val info = layoutInfo
    val visible = info.visibleItemsInfo
    if (visible.isEmpty()) return
    val vis = visible.firstOrNull { it.index == index }
    if (vis == null) {
        // Pitch is the offset gap of the first two visible items, spacing included; e.g. gap 120,
        // target 12, last visible 9: scroll 3 × 120 = 360px.
        val approxItem = if (visible.size >= 2) visible[1].offset - visible[0].offset else visible.first().size
        if (approxItem <= 0) return
        val delta = when {
            index > visible.last().index -> index - visible.last().index
            index < visible.first().index -> index - visible.first().index

            else -> 0
        }
        if (delta != 0) runCatching { scrollBy((delta * approxItem).toFloat()) }
        return
    }
    val start = info.viewportStartOffset + marginPx
    val end = info.viewportEndOffset - marginPx
    val overhang =
        when {
            // Start edge wins, so an item taller than the inset viewport aligns by its top.
            vis.offset < start -> (vis.offset - start).toFloat()
            vis.offset + vis.size > end -> ((vis.offset + vis.size) - end).toFloat()

            else -> 0f
        }
    if (overhang == 0f) return
    runCatching { scrollBy(overhang) }
}
