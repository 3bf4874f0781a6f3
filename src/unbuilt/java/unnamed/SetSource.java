/*
 * Contract for a source that fills a ReadOnlyCollection and decides whether two objects match. The
 * nested collection wraps an insertion-ordered set that callers fill through add.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

public interface SetSource {

    /**
     * Despite its name, this collection supports add, remove, clear, removeAll and retainAll on
     * its backing set. Only addAll and removeIf are rejected.
     */
    @StabilityInferred(parameters = 0)
    public static final class ReadOnlyCollection implements Collection<Object>, TaggedIterable {
        /**
         * Because it is a LinkedHashSet, iteration follows first-insertion order and duplicate
         * elements are kept once.
         */
        public final Set<Object> backingSet;

        public ReadOnlyCollection(int capacityHint) {
            LinkedHashSet<Object> set = new LinkedHashSet<>();
            backingSet = set;
        }

        @Override
        public final boolean add(Object element) {
            // Returns false when the element is already present, leaving its original position
            // unchanged.
            return this.backingSet.add(element);
        }

        @Override
        public final boolean addAll(Collection<? extends Object> elements) {
            // Bulk insertion always throws UnsupportedOperationException, so elements must be
            // added one at a time.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public final void clear() {
            this.backingSet.clear();
        }

        @Override
        public final boolean containsAll(Collection<? extends Object> elements) {
            return this.backingSet.containsAll(elements);
        }

        @Override
        public final boolean removeIf(Predicate<? super Object> filter) {
            // Always throws UnsupportedOperationException; remove, removeAll or retainAll must be
            // used instead.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public final Object[] toArray() {
            // Copies through the helper, so the array follows the set's iteration order.
            return CollectionArraysKt.toObjectArray(this);
        }

        @Override
        public final boolean contains(Object element) {
            return this.backingSet.contains(element);
        }

        @Override
        public final boolean isEmpty() {
            return this.backingSet.isEmpty();
        }

        @Override
        public final Iterator<Object> iterator() {
            return this.backingSet.iterator();
        }

        @Override
        public final boolean remove(Object element) {
            return this.backingSet.remove(element);
        }

        @Override
        public final boolean removeAll(Collection<? extends Object> elements) {
            return this.backingSet.removeAll(elements);
        }

        @Override
        public final boolean retainAll(Collection<? extends Object> elements) {
            return this.backingSet.retainAll(elements);
        }

        @Override
        public final int size() {
            return this.backingSet.size();
        }

        @Override
        public final <T> T[] toArray(T[] array) {
            // Delegates to the helper, which fills or replaces the given array in iteration order.
            return (T[]) CollectionArraysKt.copyToArray(this, array);
        }
    }

    /**
     * Receives the collection that this source works on.
     */
    void populate(ReadOnlyCollection destination);

    /**
     * Decides whether the two given objects match under this source's rule.
     */
    boolean matches(Object first, Object second);
}
