package unnamed

/**
 * Adapts callback to a fixed () -> Unit and calls it unchanged.
 */
class InvokeCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        callback()
    }
}
