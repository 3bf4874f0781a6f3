package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import com.zallafen.iptv.feature.series.impl.SeriesPlayerScreen
import kotlinx.coroutines.delay

/**
 * Waits one second after a tap seek, then resets the tap-seek states.
 */
class TapSeekCoroutine(
    private val seekIndexState: MutableIntState,
    private val seekTimeState: MutableLongState
) {
    suspend fun run() {
        // If the job is cancelled during this wait, both states keep their values.
        delay(1000L)
        // Value is read but not used
        SeriesPlayerScreen.sharedValue
        // Reset the tap-seek states
        seekIndexState.intValue = 0
        // The index goes back to 0 and the time to -1.
        seekTimeState.longValue = -1L
    }
}
