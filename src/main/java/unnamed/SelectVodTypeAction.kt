/*
 * Sets the type state to "vod" when invoked.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SelectVodTypeAction(
    private val type: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        type.value = "vod"
    }
}
