/*
 * Wraps a Category-list collector so it accepts CategoryEntity lists.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.FlowCollector

class CategoryListCollector(
    val collector: FlowCollector<List<Category>>
) : FlowCollector<List<CategoryEntity>> {
    override suspend fun emit(value: List<CategoryEntity>) {
        // Order and size are kept; an empty list is forwarded empty.
        collector.emit(value.map(CategoryEntity::toCategory))
    }
}
