/*
 * Exposes a flow of series entities as a flow of domain Series lists.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.SeriesEntity
import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SeriesByIdsFlow(
    private val source: Flow<List<SeriesEntity>>
) : Flow<List<Series>> {
    override suspend fun collect(collector: FlowCollector<List<Series>>) {
        // Each collect subscribes to the source again, and every upstream list becomes exactly one
        // converted emission.
        source.collect { entities ->
            collector.emit(entities.map { it.toSeries() })
        }
    }
}
