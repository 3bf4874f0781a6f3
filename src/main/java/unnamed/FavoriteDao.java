/*
 * Data-access interface for favorites: three queries return Flows (all favorites, favorites of one
 * type, and a per-stream flag), and three Continuation-taking suspend-style methods insert, delete
 * by stream id, or clear everything.
 */
package unnamed;

import com.zallafen.iptv.core.database.entity.FavoriteEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FavoriteDao {
    Flow<List<FavoriteEntity>> getAll();

    Flow<List<FavoriteEntity>> getByType(String type);

    Flow<Boolean> isFavorite(int streamId);

    Object insert(FavoriteEntity favorite, Continuation<? super Unit> continuation);

    Object delete(int streamId, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
