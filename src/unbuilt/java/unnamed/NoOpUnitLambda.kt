/*
 * Another singleton callback that ignores each invocation.
 */
package unnamed

private object NoOpUnitLambda : () -> Unit {
    override fun invoke() {}
}
