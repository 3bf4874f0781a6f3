package unnamed

/**
 * Empty callback; invoking it has no effect and returns at once.
 */
internal object NoOpKeyAction : () -> Unit {
    override fun invoke() {
    }
}
