/*
 * Turns each list of series entities from the source flow into a list of domain Series.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.SeriesEntity
import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SeriesFlow(
    private val source: Flow<List<SeriesEntity>>
) : Flow<List<Series>> {
    override suspend fun collect(collector: FlowCollector<List<Series>>) {
        // Conversion runs in the collector's coroutine, and each upstream list produces one
        // emission.
        source.collect { entities ->
            collector.emit(entities.map { it.toSeries() })
        }
    }
}
