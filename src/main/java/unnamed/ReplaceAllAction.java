/*
 * Wraps a repository and a list as a one-argument function. When called with a coroutine
 * continuation, it passes the list and that continuation to the series DAO's default replaceAll
 * implementation.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ReplaceAllAction implements Function1 {
    public final SeriesDaoImpl repository;
    public final List items;

    public ReplaceAllAction(SeriesDaoImpl repository, List items) {
        this.repository = repository;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        Continuation completion = (Continuation) p1;
        SeriesDaoImpl repository = this.repository;
        // Calling getClass() on the captured repository throws NullPointerException if it is null,
        // before any delegation happens.
        repository.getClass();
        return SeriesDao.DefaultImpls.replaceAll(repository, this.items, completion);
    }
}
