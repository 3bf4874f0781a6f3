package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.zallafen.iptv.core.database.entity.VodStreamEntity
import kotlinx.coroutines.flow.Flow

/**
 * The queries use the vod_streams columns of ZallaFenDatabase_Impl's schema, as VodStreamDaoImpl
 * runs them.
 */
@Dao
public interface VodStreamDao {

    // ═══════════════════════════════════════════════════════════
    // Consultas
    // ═══════════════════════════════════════════════════════════

    @Query(value = """
        SELECT * FROM vod_streams 
        WHERE categoryId = :categoryId 
        ORDER BY sortOrder ASC
    """)
    public abstract fun getByCategory(categoryId: String): Flow<List<VodStreamEntity>>

    @Query(value = """
        SELECT * FROM vod_streams 
        ORDER BY added DESC 
        LIMIT :limit
    """)
    public abstract fun getLatest(limit: Int): Flow<List<VodStreamEntity>>

    /**
     * The query is bound as a value, but % or _ inside it still act as LIKE wildcards. An empty
     * query matches every title, up to 200.
     */
    @Query(value = """
        SELECT * FROM vod_streams 
        WHERE name LIKE '%' || :query || '%'
        ORDER BY sortOrder ASC LIMIT 200
    """)
    public abstract fun searchByName(query: String): Flow<List<VodStreamEntity>>

    @Query(value = """
        SELECT * FROM vod_streams 
        ORDER BY sortOrder ASC
    """)
    public abstract fun getAll(): Flow<List<VodStreamEntity>>

    @Query(value = "SELECT COUNT(*) FROM vod_streams")
    public abstract fun getCount(): Flow<Int>

    /**
     * Returns null when no row has this id.
     */
    @Query(value = "SELECT * FROM vod_streams WHERE id = :id")
    public abstract suspend fun getById(id: Int): VodStreamEntity?

    @Query(value = "SELECT * FROM vod_streams WHERE id IN (:ids)")
    public abstract fun getByIds(ids: List<Int>): Flow<List<VodStreamEntity>>

    // ═══════════════════════════════════════════════════════════
    // Inserción y Reemplazo
    // ═══════════════════════════════════════════════════════════

    /**
     * Inserta peliculas reemplazando los duplicados.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract suspend fun insertAll(items: List<VodStreamEntity>)

    /**
     * Inserta solo las peliculas que aún no existen.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract suspend fun insertMissing(items: List<VodStreamEntity>)

    /**
     * Inserta o actualiza la lista entera.
     */
    @Upsert
    public abstract suspend fun upsertAll(items: List<VodStreamEntity>)

    /**
     * Borra todas las peliculas y reinserta la lista dada.
     */
    @Transaction
    public open suspend fun replaceAll(items: List<VodStreamEntity>) {
        // Delete and reinsert run in one transaction, so observers never see the table empty in
        // between. An empty list leaves the table empty.
        deleteAll()
        upsertAll(items)
    }

    // ═══════════════════════════════════════════════════════════
    // Limpieza y Sincronización
    // ═══════════════════════════════════════════════════════════

    @Query(value = "DELETE FROM vod_streams WHERE syncGen != 0 AND syncGen != :gen")
    public abstract suspend fun deleteStale(gen: Long)

    @Query(value = "DELETE FROM vod_streams")
    public abstract suspend fun deleteAll()
}
