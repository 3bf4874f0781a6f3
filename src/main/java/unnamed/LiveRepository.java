package unnamed;

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Flow results are cold streams collected by the caller. Methods taking a Continuation are
 * suspend calls, and their Object return may be the suspension marker.
 */
public interface LiveRepository {
    Flow<List<LiveStream>> getStreams(String categoryId);

    Flow<List<LiveStream>> getStreamsByIds(List<Integer> ids);

    Object getStreamById(int id, Continuation<? super LiveStream> continuation);

    Object syncStreamsByCategory(String categoryId, Continuation<? super Boolean> continuation);

    Object getPortalExpiry(Continuation<? super Long> continuation);

    Flow<List<Category>> observeCategories();

    Object syncStreams(Continuation<? super Unit> continuation);

    Object checkConnection(Continuation<? super ConnectionState> continuation);

    Flow<Integer> getCount();

    Flow<List<LiveStream>> getCategoryState(String query);

    Object syncCategories(Continuation<? super Unit> continuation);
}
