/*
 * Wraps an action so that invoking this object just runs it.
 */
package unnamed

private class InvokeActionLambda(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
