package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Desplaza la cuadrícula al elemento recordado (o al primero si no hay) y luego intenta
 * enfocarlo hasta 15 veces, esperando 40 ms antes de cada intento.
 */
class FocusFirstSeriesJob(
    private val seriesGridState: LazyGridState,
    private val selectedIndex: MutableIntState,
    private val rememberedFocus: FocusRequester,
    private val firstFocus: FocusRequester,
) {
    suspend fun run(scope: CoroutineScope) {
        // A negative index means no selection: the grid scrolls to 0 and firstFocus is used.
        val hasSelection = selectedIndex.intValue >= 0
        val targetIndex = if (hasSelection) selectedIndex.intValue else 0
        seriesGridState.scrollToItem(targetIndex)
        // At most 15 tries, 600 ms of delay in total; a throwing requestFocus is retried, and run
        // returns quietly if all fail.
        repeat(15) {
            delay(40L)
            val focusJob = if (hasSelection) rememberedFocus else firstFocus
            if (runCatching { focusJob.requestFocus() }.isSuccess) return
        }
    }
}
