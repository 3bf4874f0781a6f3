/*
 * Sets the type state to "live" when invoked.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SelectLiveTypeAction(
    private val type: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        type.value = "live"
    }
}
