/*
 * Holds a Compose-observable measure policy for one layoutNode. Asking for it before one is set
 * throws IllegalStateException.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.obltqeai

class MeasurePolicyHolder(val layoutNode: obltqeai) {
    val measurePolicy: MutableState<MeasurePolicy?> = mutableStateOf(null)

    fun getMeasurePolicyOrThrow(): MeasurePolicy = measurePolicy.value
        ?: throw IllegalStateException("Intrinsic size is queried but there is no measure policy in place.")
}
