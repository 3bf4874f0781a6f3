/*
 * Live key-set view over an IndexedHashMap. Reads go straight to the map, adding is refused, but
 * removing and clearing change the map itself. remove, removeAll and retainAll call checkIsMutable
 * on the map before changing anything.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class UnmodifiableKeySet<E> extends SetBase<E> {
    public final IndexedHashMap<E, ?> backingMap;

    public UnmodifiableKeySet(IndexedHashMap<E, ?> backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backingMap = backing;
    }

    @Override
    public final boolean add(E e) {
        // Keys cannot be added without values, so both add methods always throw
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        // A null collection fails this check before the unsupported-operation error is reached.
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clears the whole backing map, values included.
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public final int getSize() {
        return this.backingMap.size;
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator<E> iterator() {
        IndexedHashMap<E, ?> backingMap = this.backingMap;
        backingMap.getClass();
        return new IndexedHashMap.KeyIterator<>(backingMap);
    }

    @Override
    public final boolean remove(Object obj) {
        this.backingMap.checkIsMutable();
        // A negative index means the key is absent, so nothing changes and false is returned.
        int index = this.backingMap.findKey((E) obj);
        if (index < 0) {
            return false;
        }
        this.backingMap.removeKeyAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.backingMap.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.backingMap.checkIsMutable();
        return super.retainAll(collection);
    }
}
