package unnamed

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.ScrollScope

/**
 * Scroll block used by [ScrollDraggableState] when dragging: stores the active scroll
 * scope on the state, then runs the drag block with the state as its receiver.
 */
internal fun scrollDraggableStateDrag(
    state: ScrollDraggableState,
    block: suspend DragScope.() -> Unit
): suspend ScrollScope.() -> Unit = {
    state.vdb = this
    state.block()
}
