package unnamed

/**
 * A do-nothing action, passed where a callback is required.
 */
internal object NoOpThirdAction : () -> Unit {
    override fun invoke() {
    }
}
