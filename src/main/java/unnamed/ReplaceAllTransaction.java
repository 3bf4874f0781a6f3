/*
 * Holds the DAO and the items from construction, and invoke forwards both, with the continuation,
 * to LiveStreamDao's default replaceAll.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * LiveStreamDaoImpl's replaceAll body, run by withTransaction; invoke's argument is the completion
 * continuation.
 */
public final class ReplaceAllTransaction implements Function1 {
    public final LiveStreamDaoImpl dao;
    public final List items;

    public ReplaceAllTransaction(LiveStreamDaoImpl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        // Its result, which may be the coroutine suspension marker, goes back to the caller
        // unchanged.
        return LiveStreamDao.DefaultImpls.replaceAll(this.dao, this.items, (Continuation) p1);
    }
}
