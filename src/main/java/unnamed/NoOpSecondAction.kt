package unnamed

/**
 * Invoking this object does nothing; it is a no-op callback.
 */
internal object NoOpSecondAction : () -> Unit {
    override fun invoke() {
    }
}
