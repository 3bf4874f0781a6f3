/*
 * Packages a replace-by-type call on a category DAO as a one-argument function that runs later,
 * once a Continuation is supplied. invoke passes the stored dao, type and items to CategoryDao's
 * default implementation and returns its result unchanged.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ReplaceByTypeCallback implements Function1 {
    public final CategoryDaoImpl dao;
    public final String type;
    public final List items;

    public ReplaceByTypeCallback(CategoryDaoImpl dao, String type, List items) {
        this.dao = dao;
        this.type = type;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        CategoryDaoImpl dao = this.dao;
        return CategoryDao.DefaultImpls.replaceByType(dao, this.type, this.items, continuation);
    }
}
