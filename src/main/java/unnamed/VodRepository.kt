package unnamed

import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.VodInfo
import com.zallafen.iptv.core.model.VodStream
import kotlinx.coroutines.flow.Flow

/**
 * The movies: Room is the source the screens read, the sync members fill it from the panel or the
 * Stalker portal (OfflineFirstVodRepository).
 */
interface VodRepository {
    suspend fun syncLatest(): Boolean

    suspend fun syncStreams()

    suspend fun syncCategories()

    fun observeCategories(): Flow<List<Category>>

    fun getStreams(categoryId: String?): Flow<List<VodStream>>

    fun getStreamsByIds(ids: List<Int>): Flow<List<VodStream>>

    suspend fun syncStreamsByCategory(categoryId: String?)

    fun getCount(): Flow<Int>

    fun getLatest(): Flow<List<VodStream>>

    fun searchStreams(query: String): Flow<List<VodStream>>

    suspend fun getStreamById(streamId: Int): VodStream?

    suspend fun getVodInfo(vodId: Int): VodInfo

    fun clearCache()
}
