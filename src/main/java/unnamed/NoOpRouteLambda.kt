package unnamed

/**
 * Does nothing when invoked, and is a separate object from NoOpLambda.
 */
private object NoOpRouteLambda : () -> Unit {
    override fun invoke() {
    }
}
