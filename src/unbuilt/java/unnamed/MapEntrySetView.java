/*
 * Entry-set view over a vf1 map. add and addAll throw UnsupportedOperationException. clear,
 * containsAll, isEmpty, size and iteration go to the backing map. removeAll and retainAll first
 * call backing.vdb() and then use the inherited cmdt logic.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView<K, V> extends cmdt {
    public final vf1<K, V> backing;

    public MapEntrySetView(vf1<K, V> backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public final boolean add(Object element) {
        // The null check runs before the throw, so a null element fails that check instead of
        // reaching UnsupportedOperationException.
        Intrinsics.checkNotNullParameter((Map.Entry) element, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // containsAll is answered by backing.klgyny, not by iterating this view.
        return backing.klgyny(elements);
    }

    @Override
    public final int getSize() {
        // The size is read directly from the backing field rd.
        return backing.rd;
    }

    @Override
    public final boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        vf1<K, V> map = backing;
        // Each call returns a new vf1.vdb iterator over the backing map.
        return new vf1.vdb<>(map);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // vdb runs on the backing map before the inherited removal walks the entries.
        backing.vdb();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.vdb();
        return super.retainAll(elements);
    }
}
