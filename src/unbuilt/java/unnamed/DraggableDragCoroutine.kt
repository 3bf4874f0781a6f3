package unnamed

import kotlinx.coroutines.coroutineScope

/** Runs the drag block under the state's mutex with the given priority. */
suspend fun kv.dragCoroutine(
    dragPriority: zq1,
    block: suspend a30.() -> Unit
): Unit = coroutineScope {
    val mutex = klgyny
    val scope = vdb
    // Returns only after this nested scope and its children finish.
    coroutineScope(fr1(dragPriority, mutex, block, scope, null))
}
