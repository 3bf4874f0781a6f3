/*
 * Orders indexed entries by the keys the selector extracts from their values; the entries' indexes
 * play no part.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator<T> implements Comparator {
    public final KeySelector keySelector;

    public KeyComparator(KeySelector keySelector) {
        this.keySelector = keySelector;
    }

    @Override
    public final int compare(Object left, Object right) {
        IndexedEntry leftEntry = (IndexedEntry) left;
        KeySelector selector = this.keySelector;
        // compareValues accepts null keys and orders null before any non-null key.
        int comparison = Comparisons.compareValues(selector.select(leftEntry.value), selector.select(((IndexedEntry) right).value));
        return comparison;
    }
}
