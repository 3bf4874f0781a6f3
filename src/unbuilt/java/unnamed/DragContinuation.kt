/*
 * Sets the node's current drag event before running the drag block in its scope.
 */
package unnamed

class DragContinuation(
    private val node: DraggableNode,
    private val dragBlock: suspend DragScope.() -> Unit
) {
    suspend fun run(dragEvent: DragEvent) {
        node.dragEvent = dragEvent
        dragBlock(node.dragScope)
    }
}
