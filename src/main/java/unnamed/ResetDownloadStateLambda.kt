/*
 * Puts the download state back to idle, with the downloading flag off, all three byte counters at
 * zero and a cancelled message shown.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class ResetDownloadStateLambda(
    private val isDownloading: MutableState<Boolean>,
    private val downloadedBytes: MutableState<Long>,
    private val totalBytes: MutableState<Long>,
    private val speedBytes: MutableState<Long>,
    private val statusText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        isDownloading.value = false
        // Zeroing matches the start values that StartDownloadLambda sets.
        downloadedBytes.value = 0L
        totalBytes.value = 0L
        speedBytes.value = 0L
        statusText.value = "Download cancelled."
    }
}
