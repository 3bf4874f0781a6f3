package unnamed

/**
 * Does nothing when invoked, and is a separate object from NoOpCallback.
 */
private object NoOpRouteLambda : () -> Unit {
    override fun invoke() {
    }
}
