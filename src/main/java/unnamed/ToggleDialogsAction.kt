package unnamed

import androidx.compose.runtime.MutableState

/**
 * Hides the first dialog and shows the second, in that order.
 */
internal class ToggleDialogsAction(
    private val first: MutableState<Boolean>,
    private val second: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        first.value = false
        second.value = true
    }
}
