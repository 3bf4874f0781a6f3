/*
 * Presents an entity-list flow as a cold flow of domain series; each collection restarts the
 * source and emits one converted list per source list.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.SeriesEntity
import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted list of entities to domain series.
internal class SeriesListFlow(private val flow: Flow<List<SeriesEntity>>) : Flow<List<Series>> {
    override suspend fun collect(collector: FlowCollector<List<Series>>) {
        flow.collect { list -> collector.emit(list.map { it.toSeries() }) }
    }
}
