package unnamed;

import com.zallafen.iptv.core.database.entity.FavoriteEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads are Flow streams. Writes take a continuation that receives their completion.
 */
public interface FavoriteDao {
    Flow<List<FavoriteEntity>> getAll();

    Flow<List<FavoriteEntity>> getByType(String type);

    Flow<Boolean> isFavorite(int streamId);

    Object insert(FavoriteEntity favorite, ResumeHandle<? super VoidResult> continuation);

    Object delete(int streamId, ResumeHandle<? super VoidResult> continuation);

    Object deleteAll(ResumeHandle<? super VoidResult> continuation);
}
