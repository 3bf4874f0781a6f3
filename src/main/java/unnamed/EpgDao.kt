/*
 * Declares EPG entry storage: a bulk upsert, an observed per-channel list, and deletes by age or
 * of everything.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.EpgEntryEntity
import kotlinx.coroutines.flow.Flow

interface EpgDao {

    suspend fun upsertAll(items: List<EpgEntryEntity>)

    fun getByChannelId(channelId: String): Flow<List<EpgEntryEntity>>

    suspend fun deleteOlderThan(timestamp: String)

    suspend fun deleteAll()
}
