/*
 * After a 120 ms pause, makes sure the focused item of the category is loaded and then runs the
 * focus job. A negative focus index is treated as 0. Failures in either step are swallowed, except
 * cancellation during loading.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import com.zallafen.iptv.feature.vod.impl.ensureItemLoaded
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class VodFocusBackToCategory(
    private val category: CategoryItems,
    private val categoryIndex: Int,
    private val focusState: MutableIntState,
    private val focusJob: FocusJob
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        delay(120)
        try {
            ensureItemLoaded(category, focusState.intValue.coerceAtLeast(0), categoryIndex)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {}
        try {
            focusJob.run()
        } catch (_: Throwable) {}
    }
}
