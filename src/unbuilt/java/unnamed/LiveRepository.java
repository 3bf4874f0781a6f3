package unnamed;

import com.zallafen.iptv.core.model.LiveStream;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Flow results are cold streams collected by the caller. Methods taking a Continuation2 are
 * suspend calls, and their Object return may be the suspension marker.
 */
public interface LiveRepository {
    Flow<List<LiveStream>> observeStreamsByCategory(String categoryId);

    Flow<List<LiveStream>> observeStreamsByIds(List<Integer> streamIds);

    Object getStreamById(int id, Continuation2<? super LiveStream> continuation);

    Object containsStream(String streamUrl, Continuation2<? super Boolean> continuation);

    Object countStreams(Continuation2<? super Long> continuation);

    CategoriesFlow getStreamPager();

    Object refreshStreams(Continuation2<? super Unit> continuation);

    Enum getStatus(Continuation2 continuation);

    Flow<Integer> getCount();

    SearchStreamsFlow getCategoryState(String categoryId);

    Object deleteAll(Continuation2<? super Unit> continuation);
}
