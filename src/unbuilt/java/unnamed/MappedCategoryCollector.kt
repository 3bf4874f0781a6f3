/*
 * Adapts a collector of Category lists to accept CategoryEntity lists. Each entity goes through
 * toCategory in order, and the new list is forwarded downstream.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.FlowCollector

internal class MappedCategoryCollector(
    val collector: FlowCollector<List<Category>>
) : FlowCollector<List<CategoryEntity>> {

    override suspend fun emit(value: List<CategoryEntity>) {
        val iterator = value.iterator()
        // The list is sized to the input because each entity yields exactly one Category. An empty
        // input still emits an empty list.
        val mappedValues = ArrayList<Category>(value.size)
        while (iterator.hasNext()) {
            mappedValues.add(toCategory(iterator.next()))
        }
        collector.emit(mappedValues)
    }
}
