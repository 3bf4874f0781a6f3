package unnamed

import com.zallafen.iptv.core.database.entity.VodStreamEntity
import com.zallafen.iptv.core.model.VodStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow que convierte cada lista de VodStreamEntity emitida en una lista de VodStream.
 */
class VodStreamMappingFlow(
    val upstream: Flow<List<VodStreamEntity>>
) : Flow<List<VodStream>> {

    /**
     * Every collect re-collects upstream; each list, even an empty one, is mapped and emitted in
     * order.
     */
    override suspend fun collect(collector: FlowCollector<List<VodStream>>) {
        upstream.collect { entities ->
            collector.emit(entities.map { it.toVodStream() })
        }
    }
}
