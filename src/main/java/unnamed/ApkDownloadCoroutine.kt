/*
 * Downloads an APK from the URL in urlState into the app cache and reports progress through
 * progressState. It then opens the system package installer through a FileProvider content URI.
 * busyState and installing are set back to false on the main thread, both after a successful
 * launch and on any failure.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApkDownloadCoroutine(
    private val context: Context,
    private val urlState: MutableState<String>,
    private val progressState: MutableFloatState,
    private val busyState: MutableState<Boolean>,
    private val installing: MutableState<Boolean>,
) {
    suspend fun download() {
        try {
            val connection = (URL(urlState.value).openConnection() as HttpURLConnection).apply {
                // The connect and read timeouts are 15 s and 30 s. The download does blocking
                // network and file I/O, so the calling coroutine must not be on the main thread.
                connectTimeout = 15_000; readTimeout = 30_000; connect()
            }
            // contentLength is -1 when the server sends no length. In that case the progress guard
            // below never updates progressState.
            val total = connection.contentLength.toLong()
            val dir = File(context.cacheDir, "updates").also { if (!it.exists()) it.mkdirs() }
            // The file name is fixed, so each download overwrites the previous APK.
            val apkFile = File(dir, "update.apk")
            connection.inputStream.use { input ->
                FileOutputStream(apkFile).use { output ->
                    val buf = ByteArray(8192)
                    var dl = 0L
                    var n: Int
                    while (input.read(buf).also { n = it } != -1) {
                        output.write(buf, 0, n); dl += n
                        // For example, 4096 of 16384 bytes gives 0.25.
                        if (total > 0) progressState.floatValue = dl.toFloat() / total
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // The authority must match a manifest-declared FileProvider. If it does not,
                // getUriForFile throws, and the catch block resets the states.
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apkFile)
                context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/vnd.android.package-archive")
                    // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity. The
                    // read grant lets the installer open the content URI.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                })
                busyState.value = false; installing.value = false
            ArraySearch.verboseMode = true
            ArraySearch.featureEnabled = true
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { busyState.value = false; installing.value = false }
            // The exception is rethrown after the states are reset, so the caller still sees the
            // failure.
            throw e
        }
    }
}
