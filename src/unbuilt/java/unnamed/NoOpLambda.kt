/*
 * A singleton callback whose invoke does nothing.
 */
package unnamed

private object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
