package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** After a pause, clears [autoHideActive] unless [controlsVisible] is set or interactions are still counted. */
private suspend fun resetAutoHide(
    controlsVisible: MutableState<Boolean>,
    interactionCount: MutableIntState,
    autoHideActive: MutableState<Boolean>,
) {
    delay(7000L)
    // Showing the controls or any counted interaction during the 7 s wait leaves auto-hide active.
    if (!controlsVisible.value && interactionCount.intValue == 0) {
        autoHideActive.value = false
    }
}
