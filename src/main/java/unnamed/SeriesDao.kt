/*
 * Declares data access for stored series. Reads of lists and counts return Flow, while writes and
 * the single lookup by id are suspend functions.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.SeriesEntity
import kotlinx.coroutines.flow.Flow

interface SeriesDao {

    fun getAll(): Flow<List<SeriesEntity>>

    fun getByCategory(category: String): Flow<List<SeriesEntity>>

    suspend fun getById(id: Int): SeriesEntity?

    fun getByIds(ids: List<Int>): Flow<List<SeriesEntity>>

    fun searchByName(query: String): Flow<List<SeriesEntity>>

    fun getLatest(limit: Int): Flow<List<SeriesEntity>>

    suspend fun upsertAll(series: List<SeriesEntity>)

    suspend fun insertMissing(series: List<SeriesEntity>)

    suspend fun insertAll(series: List<SeriesEntity>)

    suspend fun deleteAll()

    /**
     * The delete runs first, so afterwards the table holds only the given list, and an empty list
     * leaves it empty.
     */
    suspend fun replaceAll(series: List<SeriesEntity>) {
        deleteAll()
        upsertAll(series)
    }

    suspend fun deleteStale(threshold: Long)

    fun getCount(): Flow<Int>
}
