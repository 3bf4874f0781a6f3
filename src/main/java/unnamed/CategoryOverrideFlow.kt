package unnamed

import com.zallafen.iptv.core.data.repository.CategoryTypeOverride

/**
 * Flow que emite el override de una categoría a partir del mapa que emite el upstream.
 */
class CategoryOverrideFlow(
    private val upstream: kotlinx.coroutines.flow.StateFlow<Map<String, CategoryTypeOverride>?>,
    private val categoryId: String,
) : kotlinx.coroutines.flow.Flow<CategoryTypeOverride?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<CategoryTypeOverride?>) {
        // A StateFlow never completes, so this only ends on cancellation; a null map or unknown id
        // emits null.
        upstream.collect { map ->
            collector.emit(map?.get(categoryId))
        }
    }
}
