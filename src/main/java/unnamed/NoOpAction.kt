/*
 * Does nothing when invoked; usable where a callback is required.
 */
package unnamed

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
