/*
 * Multimap whose values for each key are Lists. Each key's backing collection is exposed as a List
 * view, and the view keeps RandomAccess when the backing list has it. get returns a List, and the
 * asMap view is built once and then reused.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public abstract class CachedListMultimap<K, V> extends ListMultimapBase<K, V> implements Multimap<K, V> {

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public final boolean put(K k, V v) {
        return super.put(k, v);
    }

    @Override
    public final Collection<V> wrapCollection(K key, Collection<V> collection) {
        // Assumes each backing collection is a List; anything else throws ClassCastException at
        // this cast.
        List<V> list = (List) collection;
        return list instanceof RandomAccess
                ? new ListMultimapBase.RandomAccessWrapper(key, list, null)
                : new ListMultimapBase.ListWrapper(key, list, null);
    }

    @Override
    public final <T> Collection<T> unmodifiableCollection(Collection<T> collection) {
        // The read-only view is a List, so callers keep list semantics.
        return Collections.unmodifiableList((List<? extends T>) collection);
    }

    /**
     * Returns the map view of this multimap, creating and caching it on first use.
     */
    @Override
    public final Map<K, Collection<V>> asMap() {
        // The map is created on the first call and cached, so later calls return the same view
        // instance.
        Map<K, Collection<V>> map = this.asMapCache;
        if (map == null) {
            map = this.createAsMap();
            this.asMapCache = map;
        }
        return map;
    }

    @Override
    public final List<V> get(K obj) {
        return (List) super.get(obj);
    }

    public CachedListMultimap(Map map) {
        super(map);
    }
}
