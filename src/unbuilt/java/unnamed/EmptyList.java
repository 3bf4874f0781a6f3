/*
 * A shared empty list. Iteration uses the empty iterator, and drop or take with any count returns
 * this same instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyList implements ObjectCollection, RandomAccessList {
    public static final EmptyList INSTANCE = new EmptyList();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final ObjectCollection drop() {
        return INSTANCE;
    }

    @Override
    public final ObjectCollection take(int count) {
        return INSTANCE;
    }
}
