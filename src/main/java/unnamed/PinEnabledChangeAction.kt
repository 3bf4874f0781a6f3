/*
 * Copies the new enabled switch value from the callback into the enabled state.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class PinEnabledChangeAction(
    private val enabled: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        enabled.value = isEnabled
    }
}
