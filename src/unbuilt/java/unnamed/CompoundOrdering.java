/*
 * Orders values by two comparators applied in turn, where the first non-zero result decides.
 * Equality and hash code follow the comparator array element by element, so instances built from
 * equal comparators in the same order are equal and hash alike. toString shows the array contents.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering<T> extends OrderingBase<T> implements Serializable {
    public final Comparator<? super T>[] comparators;

    public CompoundOrdering(Comparator2 firstComparator, Comparator2 secondComparator) {
        Comparator<? super T>[] comparatorArr = new Comparator[2];
        this.comparators = comparatorArr;
        comparatorArr[0] = firstComparator;
        comparatorArr[1] = secondComparator;
    }

    @Override // java.util.Comparator
    public final int compare(T left, T right) {
        // E.g. by length then alphabetically: "ab" vs "c" returns from the first comparator; "ab"
        // vs "ac" ties on length, so the second decides; if every comparator returns 0 the result
        // is 0.
        for (int i = 0; i < this.comparators.length; i++) {
            int compare = this.comparators[i].compare(left, right);
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }

    @Override // java.util.Comparator
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CompoundOrdering) {
            CompoundOrdering compoundOrdering = (CompoundOrdering) object;
            // Arrays.equals compares elements in order, so swapping the two comparators makes
            // instances unequal.
            if (Arrays.equals(this.comparators, compoundOrdering.comparators)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final java.lang.String toString() {
        return StringHelper.join(new StringBuilder("Ordering.compound("), java.util.Arrays.toString(this.comparators), ")");
    }
}
