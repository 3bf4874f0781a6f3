/*
 * Orders RankedItem objects by the ranks their keys have in a shared RankSource.
 */
package unnamed;

import java.util.Comparator;

public final class RankComparator<T> implements Comparator {
    public final RankSource whenAttached;

    public RankComparator(RankSource source) {
        this.whenAttached = source;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        RankedItem item = (RankedItem) obj;
        RankSource rankSource = this.whenAttached;
        // Both arguments must be RankedItem. Each key is looked up in ranks, and compareValues
        // decides the order of the two results.
        return ComparisonUtils.compareValues(rankSource.ranks.lookup(item.key), rankSource.ranks.lookup(((RankedItem) obj2).key));
    }
}
