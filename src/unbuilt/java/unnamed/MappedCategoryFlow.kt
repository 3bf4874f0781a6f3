/*
 * Maps a flow of entity lists lazily. Each collect subscribes to the source again and routes every
 * emission through a fresh MappedCategoryCollector.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedCategoryFlow(
    val source: Flow<List<CategoryEntity>>
) : Flow<List<Category>> {

    override suspend fun collect(collector: FlowCollector<List<Category>>) {
        val mapped = MappedCategoryCollector(collector)
        source.collect(mapped)
    }
}
