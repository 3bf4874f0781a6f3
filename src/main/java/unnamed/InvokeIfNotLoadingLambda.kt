/*
 * Runs the action only when isDownloading is false; otherwise the call is dropped.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class InvokeIfNotLoadingLambda(
    private val action: () -> Unit,
    private val isDownloading: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!isDownloading.value) {
            action()
        }
    }
}
