/*
 * Forwards each invocation to the wrapped callback.
 */
package unnamed

internal class InvokeCallbackAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
