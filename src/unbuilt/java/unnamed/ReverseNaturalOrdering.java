/*
 * Singleton comparator that orders Comparable values in descending natural order. Its reverse is
 * the natural ordering.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseNaturalOrdering extends OrderingBase implements Serializable {
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public final int compare(Object left, Object right) {
        Comparable comparable = (Comparable) left;
        Comparable comparable2 = (Comparable) right;
        // Throws NullPointerException for a null left argument before anything is compared.
        comparable.getClass();
        if (comparable == comparable2) {
            return 0;
        }
        // The arguments are swapped: compare(1, 2) calls 2.compareTo(1), which is positive, so 2
        // sorts first.
        return comparable2.compareTo(comparable);
    }

    @Override
    public final OrderingBase reverse() {
        return NaturalOrder.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
