/*
 * Sets flag and clears text, then a background thread sets text and clears flag three seconds
 * later.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class StartThreadAction(
    private val flag: MutableState<Boolean>,
    private val text: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        flag.value = true
        text.value = ""
        kotlin.concurrent.thread {
            // This sleep runs on the new thread, so invoke itself returns at once.
            Thread.sleep(3000)
            text.value = "javascript:void(0)"
            flag.value = false
        }
    }
}
