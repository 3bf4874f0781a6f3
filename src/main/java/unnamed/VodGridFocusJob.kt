/*
 * Brings a grid item fully into the viewport, then focuses it through the index's FocusRequester,
 * creating one in the shared map if absent.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.delay

/**
 * Moves focus to the grid item at [index], scrolling it into view first if necessary.
 */
internal suspend fun moveGridFocus(
    gridState: LazyGridState,
    index: Int,
    focusRequesters: MutableMap<Int, FocusRequester>,
) {
    val layoutInfo = gridState.layoutInfo
    val itemInfo = layoutInfo.visibleItemsInfo.find { it.index == index }

    if (itemInfo != null) {
        val itemMainStart = itemInfo.offset.y
        val itemMainEnd = itemMainStart + itemInfo.size.height
        val viewportStart = layoutInfo.viewportStartOffset
        val viewportEnd = layoutInfo.viewportEndOffset

        // An item ending at 1100 in a viewport ending at 1000 gives 100f; one starting at -40 with
        // start 0 gives -40f.
        val scrollDelta = when {
            itemMainStart < viewportStart -> (itemMainStart - viewportStart).toFloat()
            itemMainEnd > viewportEnd -> (itemMainEnd - viewportEnd).toFloat()
            else -> 0f
        }

        if (scrollDelta != 0f) {
            runCatching { gridState.scrollBy(scrollDelta) }
        }
    } else {
        gridState.scrollToItem(index)
        // The short pause gives the grid a frame to lay out the item before focus is requested.
        delay(24L)
    }

    runCatching { focusRequesters.getOrPut(index) { FocusRequester() }.requestFocus() }
}
