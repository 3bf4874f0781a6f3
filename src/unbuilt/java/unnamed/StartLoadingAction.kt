/*
 * Launches ApkDownloadCoroutine on the IO dispatcher with the shared URL, progress, loading and
 * finished states. It does so only when nothing is loading and the URL is not blank.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartLoadingAction(
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val url: MutableState<String>,
    private val context: Context,
    private val progress: MutableFloatState,
    private val isFinished: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        if (!isLoading.value && !url.value.isBlank()) {
            // Setting this before the launch means a second call does nothing until the flag is
            // cleared again.
            isLoading.value = true
            scope.launch(Dispatchers.IO) {
                ApkDownloadCoroutine(context, url, progress, isLoading, isFinished)()
            }
        }
    }
}
