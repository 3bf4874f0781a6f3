/*
 * Cancels the manager's in-flight request and unregisters it, together with its disposable result,
 * from the registry, then clears the delegate.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ViewTargetDisposeAction(
    private val manager: ViewTargetRequestManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Dispose the current in progress request.
        manager.delegate?.run {
            job.cancel()
            (result as? DisposableResult)?.let(registry::remove)
            registry.remove(this)
        }

        // This runs even when delegate is already null, so repeated calls are harmless.
        manager.delegate = null
    }
}
