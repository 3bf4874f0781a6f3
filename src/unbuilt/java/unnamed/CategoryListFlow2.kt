/*
 * Adapts a flow of category entity lists into a flow of model categories, converting each emitted
 * list element by element.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryListFlow2(
    val upstream: Flow<List<CategoryEntity>>,
) : Flow<List<Category>> {
    override suspend fun collect(collector: FlowCollector<List<Category>>) {
        upstream.collect { list ->
            collector.emit(list.map { it.toCategory() })
        }
    }
}
