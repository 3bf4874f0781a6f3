/*
 * Handles a failure by emitting an empty series list to the collector in place of data.
 */
package unnamed

import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun SeriesErrorHandler(
    collector: FlowCollector<List<Series>>,
    error: Throwable
) {
    error.message
    collector.emit(emptyList())
}
