/*
 * Runs block on this thread's own event loop with a ptrflnk element and a thread-local set to that
 * element's identity hash, then resumes continuation with the result.
 */
package unnamed

import androidx.room.ptrflnk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

private class RunBlockingRunnable(
    private val context: kotlin.coroutines.CoroutineContext,
    private val continuation: kotlinx.coroutines.CancellableContinuation<Any?>,
    private val transaction: ch2,
    private val block: suspend CoroutineScope.() -> Any?
) : Runnable {
    override fun run() {
        try {
            // Dropping the interceptor makes runBlocking use an event loop on this thread, which
            // becomes the dispatcher read next.
            runBlocking(context.minusKey(ContinuationInterceptor)) {
                val coroutineContext = coroutineContext
                val transactionDispatcher = coroutineContext[ContinuationInterceptor]!!
                val transactionElement = ptrflnk(transactionDispatcher)
                val element: ThreadContextElement<Int> =
                    transaction.hrjrbb.asContextElement(value = System.identityHashCode(transactionElement))
                continuation.resume(withContext(transactionDispatcher + transactionElement + element, block))
            }
        } catch (throwable: Throwable) {
            // Any throw, including from block, cancels the continuation instead of leaving it
            // suspended.
            continuation.cancel(throwable)
        }
    }
}
