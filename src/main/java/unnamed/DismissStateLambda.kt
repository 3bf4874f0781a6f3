/*
 * Sets the held boolean state to false each time it is invoked.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class DismissStateLambda(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
