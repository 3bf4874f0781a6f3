package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState

// Clears the tap-seek hint one second after the last tap.
suspend fun tapSeek(
    tapHint: MutableIntState,
    tapHintPos: MutableLongState,
) {
    // If cancelled during this delay, neither hint state is cleared.
    kotlinx.coroutines.delay(1000)
    tapHint.intValue = 0
    tapHintPos.longValue = -1L
}
