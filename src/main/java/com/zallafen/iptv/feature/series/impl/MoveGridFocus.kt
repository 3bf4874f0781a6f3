package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester
import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Scrolls the item at [index] into view if needed, then hands focus to it.
private suspend fun moveGridFocus(
    state: LazyGridState,
    index: Int,
    focusJobs: MutableMap<Int, FocusRequester>,
) {
    val layoutInfo = state.layoutInfo
    val targetItem = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }

    if (targetItem != null) {
        val itemStart = targetItem.offset.y
        val itemEnd = targetItem.offset.y + targetItem.size.height
        // Negative delta scrolls back to an item cut off at the start, positive scrolls forward
        // past the end; e.g. itemEnd 1100, viewport end 1000 gives 100.
        val deltaToReveal =
            when {
                itemStart < layoutInfo.viewportStartOffset ->
                    itemStart - layoutInfo.viewportStartOffset
                itemEnd > layoutInfo.viewportEndOffset ->
                    itemEnd - layoutInfo.viewportEndOffset
                else -> 0
            }
        if (deltaToReveal != 0) {
            runCatching { state.animateScrollBy(deltaToReveal.toFloat()) }
        }
    } else {
        // Target is not laid out yet, so bring it into view first and pause briefly before
        // focusing.
        state.scrollToItem(index)
        delay(24L)
    }

    // Focus jobs are created once per index and reused; a failed scroll is swallowed above, so
    // focus is still attempted.
    runCatching { focusJobs.getOrPut(index) { FocusRequester() }.requestFocus() }
}

/** The series grid's key moves: focus goes to [index], or to the last series when a short last row leaves it empty. */
fun focusGridItem(series: List<Series>, scope: CoroutineScope, state: LazyGridState, focusJobs: MutableMap<Int, FocusRequester>, index: Int) {
    if (series.isEmpty()) return
    scope.launch { moveGridFocus(state, index.coerceAtMost(series.lastIndex), focusJobs) }
}
