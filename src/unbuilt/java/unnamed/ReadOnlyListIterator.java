/*
 * Iterates an IndexedList from position 0 up to its current size, reading each element with get;
 * remove is refused.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyListIterator implements Iterator<Object>, TaggedIterable {
    public int index;
    public final IndexedList<Object> list;

    public ReadOnlyListIterator(IndexedList<Object> list) {
        this.list = list;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        // Size is re-read on every call, so elements added to the list during iteration are still
        // visited.
        return this.index < this.list.size();
    }

    @Override // java.util.Iterator
    public Object next() {
        IndexedList<Object> indexedList = this.list;
        int i = this.index;
        this.index = i + 1;
        return indexedList.get(i);
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
