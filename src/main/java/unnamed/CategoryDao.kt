package unnamed

import com.zallafen.iptv.core.database.entity.CategoryEntity
import kotlinx.coroutines.flow.Flow

interface CategoryDao {
    fun getByType(type: String): Flow<List<CategoryEntity>>

    suspend fun getByTypeList(type: String): List<CategoryEntity>

    suspend fun upsertAll(items: List<CategoryEntity>)

    suspend fun deleteByType(type: String)

    // Replaces all categories of the given type with the given items
    suspend fun replaceByType(type: String, items: List<CategoryEntity>) {
        // Deleting first removes rows missing from the new list. An empty list leaves this type
        // with no categories.
        deleteByType(type)
        upsertAll(items)
    }
}
