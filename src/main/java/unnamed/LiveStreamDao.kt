/*
 * Access to stored live-stream entities: observable lists and a count as Flows, plus suspend
 * single-row reads and bulk writes.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import kotlinx.coroutines.flow.Flow

interface LiveStreamDao {

    fun getAll(): Flow<List<LiveStreamEntity>>

    fun getByCategory(categoryId: String): Flow<List<LiveStreamEntity>>

    suspend fun getById(id: Int): LiveStreamEntity?

    fun searchByName(q: String): Flow<List<LiveStreamEntity>>

    fun getCount(): Flow<Int>

    fun getByIds(ids: List<Int>): Flow<List<LiveStreamEntity>>

    suspend fun insertAll(streams: List<LiveStreamEntity>)

    suspend fun upsertAll(streams: List<LiveStreamEntity>)

    /**
     * Deletes every row first, so rows missing from the given list are gone afterwards.
     */
    suspend fun replaceAll(streams: List<LiveStreamEntity>) {
        deleteAll()
        upsertAll(streams)
    }

    suspend fun deleteAll()

    suspend fun deleteStale(gen: Long)
}
