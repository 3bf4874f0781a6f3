/*
 * Starts an update download from url. A blank url only sets an unavailable message. Otherwise it
 * resets the shared progress state, marks a download as running and passes that state to
 * GhostUpdateDownloader on an IO coroutine in the given scope.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StartDownloadLambda(
    private val url: String,
    private val scope: CoroutineScope,
    private val statusText: MutableState<String>,
    private val isDownloading: MutableState<Boolean>,
    private val downloadedBytes: MutableState<Long>,
    private val totalBytes: MutableState<Long>,
    private val speedBytes: MutableState<Long>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (url.isBlank()) {
            statusText.value = "Update is not available right now. Please try again later."
            return
        }

        // These are cleared before launch so the downloader starts from an empty status and zero
        // counters.
        statusText.value = ""
        isDownloading.value = true
        downloadedBytes.value = 0L
        totalBytes.value = 0L
        speedBytes.value = 0L

        scope.launch(Dispatchers.IO) {
            GhostUpdateDownloader(url, context, totalBytes, downloadedBytes, speedBytes, isDownloading, statusText)(this)
        }
    }
}
