package unnamed;

import java.util.List;

/**
 * Binds dao, type and items now. The continuation arrives later from the caller.
 */
public final class ReplaceByTypeCallback implements Func1 {
    public final MediaFolderDaoImpl dao;
    public final String type;
    public final List items;

    public ReplaceByTypeCallback(MediaFolderDaoImpl dao, String type, List items) {
        this.dao = dao;
        this.type = type;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        ContinuationStep continuation = (ContinuationStep) obj;
        MediaFolderDaoImpl dao = this.dao;
        // This delegates to the interface default, which replaces the stored items of this type.
        return MediaFolderDao.Defaults.replaceByType(dao, this.type, this.items, continuation);
    }
}
