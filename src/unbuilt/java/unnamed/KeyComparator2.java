/*
 * Orders KeyedEntry objects by comparing the values the selector extracts from each entry's key,
 * using compareValues.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator2<T> implements Comparator {
    public final KeySelector selector;

    public KeyComparator2(KeySelector selector) {
        this.selector = selector;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both casts throw ClassCastException if the comparator is used on anything other than
        // KeyedEntry.
        KeyedEntry first = (KeyedEntry) obj;
        KeyedEntry second = (KeyedEntry) obj2;
        KeySelector selector = this.selector;
        return ComparisonHelpers.compareValues(selector.select(first.key), selector.select(second.key));
    }
}
