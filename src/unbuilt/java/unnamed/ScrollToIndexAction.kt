/*
 * Jumps the lazy layout straight to the given item index.
 */
package unnamed

public suspend fun scrollToIndexAction(scrollState: LazyLayoutSemanticState, index: Int) {
    scrollState.scrollToItem(index)
}
