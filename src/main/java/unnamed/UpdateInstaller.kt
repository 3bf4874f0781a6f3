package unnamed

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The dashboard's update check runs once per activity; these flags say how far it got. */
object UpdateCheckState {
    var activityHash = 0
    var dismissed = false
    var handled = false
    var checked = false
}

/** The dashboard's update download: ApkDownloadCoroutine, its progress handed to the dialog. */
object UpdateInstaller {
    suspend fun downloadAndInstall(context: Context, url: String, onProgress: (Float) -> Unit) = withContext(Dispatchers.IO) {
        ApkDownloadCoroutine(context, mutableStateOf(url), ProgressCallback(onProgress), mutableStateOf(true), mutableStateOf(true)).download()
    }

    private class ProgressCallback(val onProgress: (Float) -> Unit) : MutableFloatState {
        override var floatValue = 0f
            set(value) { field = value; onProgress(value) }
        override fun component1() = floatValue
        override fun component2(): (Float) -> Unit = { floatValue = it }
    }
}
