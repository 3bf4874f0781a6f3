package unnamed

/**
 * A callback that does nothing, for slots that require a () -> Unit.
 */
private object NoOpLambda : () -> Unit {
    override fun invoke() {
    }
}
