/*
 * Nothing runs until collect; each collect call re-collects upstream through a converting
 * collector.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.model.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow List<CategoryEntity> → Flow List<Category> (model)
class CategoryListFlow(
    val upstream: Flow<List<CategoryEntity>>
) : Flow<List<Category>> {

    override suspend fun collect(collector: FlowCollector<List<Category>>) {
        // Suspends until upstream completes; its exceptions reach the caller.
        upstream.collect(CategoryListCollector(collector))
    }
}
