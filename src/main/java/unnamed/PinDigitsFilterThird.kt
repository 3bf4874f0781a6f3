/*
 * Stores the typed code in pin only when it is up to six digits; longer or non-digit input is
 * dropped.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class PinDigitsFilterThird(
    private val pin: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(filteredCode: String) {
        val value = filteredCode
        if (value.length <= 6 && value.all { it.isDigit() }) pin.value = value
    }
}
