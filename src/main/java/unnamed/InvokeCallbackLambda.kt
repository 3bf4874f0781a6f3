/*
 * Calls the wrapped callback each time this action is invoked.
 */
package unnamed

internal class InvokeCallbackLambda(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
