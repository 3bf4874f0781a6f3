/*
 * Read-only String list view over an r81 delegate. get, size, lls, vdok and both kinds of iterator
 * go to the delegate, and gm throws UnsupportedOperationException. The returned iterators also
 * throw on remove, and the list iterator on set and add, so the delegate cannot be changed through
 * them. obltqeai returns this wrapper itself.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList extends AbstractList<String> implements r81, RandomAccess {
    /**
     * Only the reference is kept, not a copy, so every read reflects the delegate's current
     * contents.
     */
    public final r81 delegate;

    public ReadOnlyStringList(r81 list) {
        this.delegate = list;
    }

    @Override // java.util.AbstractList, java.util.List
    public ListIterator<String> listIterator(final int i) {
        return new ListIterator<String>() {
            public final ListIterator<String> iterator;

            {
                // This initializer runs when the anonymous iterator is created, so the delegate
                // iterator exists before the first hasNext or next call.
                this.iterator = ReadOnlyStringList.this.delegate.listIterator(i);
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public String next() {
                return this.iterator.next();
            }

            @Override // java.util.ListIterator
            public boolean hasPrevious() {
                return this.iterator.hasPrevious();
            }

            @Override // java.util.ListIterator
            public String previous() {
                return this.iterator.previous();
            }

            @Override // java.util.ListIterator
            public int nextIndex() {
                return this.iterator.nextIndex();
            }

            @Override // java.util.ListIterator
            public int previousIndex() {
                return this.iterator.previousIndex();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public void remove() {
                // remove, set and add all throw, keeping the delegate unchanged through this
                // iterator.
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public void set(String str) {
                throw new UnsupportedOperationException();
            }

            public void add(String str) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.List, java.util.Collection, java.lang.Iterable
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            public final Iterator<String> iterator;

            {
                this.iterator = ReadOnlyStringList.this.delegate.iterator();
            }

            @Override // java.util.Iterator
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override // java.util.Iterator
            public String next() {
                return this.iterator.next();
            }

            @Override // java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override // java.util.AbstractList, java.util.List
    public String get(int i) {
        // Casts the delegate's element to String, so a non-String element throws
        // ClassCastException here.
        return (String) this.delegate.get(i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public int size() {
        return this.delegate.size();
    }

    @Override
    public void gm(d8 value) {
        // Rejects any d8 value regardless of its contents.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object lls(int i) {
        // lls passes through to the delegate unchanged, as does vdok.
        return this.delegate.lls(i);
    }

    @Override
    public List<?> vdok() {
        return this.delegate.vdok();
    }

    @Override
    public r81 obltqeai() {
        // Returns this wrapper rather than the delegate, so callers get the throwing mutators.
        return this;
    }
}
