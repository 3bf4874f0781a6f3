/*
 * Shared no-op callback for any place that needs a () -> Unit action.
 */
package unnamed

object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
