/*
 * A predicate over DragEventData that returns false and ignores its argument.
 */
package unnamed

object AlwaysFalseLambda : (DragEventData) -> Boolean {
    override fun invoke(data: DragEventData): Boolean = false
}
