/*
 * Downloads an APK into the app cache while publishing size, progress and average speed through
 * Compose state, then opens it with the system installer. The caller launches it in a coroutine
 * scope. Network and file work run on the caller's dispatcher. Only the final state changes and
 * the activity start move to the main thread. Any exception ends the run with a fixed error
 * message and clears isDownloading.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StringResources.translations

class GhostUpdateDownloader(
    private val url: String,
    private val context: Context,
    private val totalBytes: MutableState<Long>,
    private val downloadedBytes: MutableState<Long>,
    private val downloadSpeed: MutableState<Long>,
    private val isDownloading: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            connection.connect()

            // HttpURLConnection reports -1 when the server sends no length, so totalBytes can be
            // -1.
            totalBytes.value = connection.contentLength.toLong()
            val tag = translations
            
            val fileDir = File(context.cacheDir, "updates")
            if (!fileDir.exists()) fileDir.mkdirs()
            
            // Every run writes to the same cache path, replacing the previous download.
            val outputFile = File(fileDir, "update.apk")
            val startTime = SystemClock.elapsedRealtime()

            connection.inputStream.use { input ->
                FileOutputStream(outputFile).use { output ->
                    val buffer = ByteArray(65536) // 64KB
                    var bytes = input.read(buffer)
                    while (bytes != -1) {
                        output.write(buffer, 0, bytes)
                        // This adds to the current value instead of setting it, so the caller must
                        // reset downloadedBytes to zero before a new run.
                        downloadedBytes.value += bytes
                        
                        val now = SystemClock.elapsedRealtime()
                        val diff = now - startTime
                        if (diff > 0) {
                            // This is the average since the start, not the current rate: 2,000,000
                            // bytes after 4,000 ms gives 2,000,000 * 1000 / 4000 = 500,000 bytes
                            // per second. The diff > 0 check avoids dividing by zero on a very
                            // fast first read.
                            downloadSpeed.value = (downloadedBytes.value * 1000) / diff // Bytes per sec
                        }
                        bytes = input.read(buffer)
                    }
                }
            }

            withContext(Dispatchers.Main) {
                // The authority must match a FileProvider declared for this package. The installer
                // gets a content URI, not a raw file path.
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    outputFile
                )
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/vnd.android.package-archive")
                    // NEW_TASK allows starting from a context that may not be an Activity. The
                    // read grant lets the installer open the content URI.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                context.startActivity(intent)
                val tag = translations
                isDownloading.value = false
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                val tag = translations
                errorMessage.value = "Update download failed. Please try again later."
                isDownloading.value = false
            }
        }
    }
}
