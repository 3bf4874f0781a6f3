/*
 * Hides the overlay after a fixed delay unless controls became visible or interactions are
 * ongoing.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private val SLIDER_HIDE_DELAY_MS = 7_000L

private suspend fun autoHide(
    controlsVisible: MutableState<Boolean>,
    interactionCount: MutableIntState,
    overlayVisible: MutableState<Boolean>,
) {
    delay(SLIDER_HIDE_DELAY_MS)
    // A nonzero count keeps the overlay shown.
    if (!controlsVisible.value && interactionCount.intValue == 0) {
        overlayVisible.value = false
    }
}
