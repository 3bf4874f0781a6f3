/*
 * Turns a dimension into a float bound. A fixed dimension gives its own value, and any other
 * dimension falls back to an extreme that the bound type selects.
 */
package unnamed;

public final class BoundsResolver {

    public static final float resolve(Dimension dim, BoundType type) {
        if (dim instanceof Dimension.Fixed) {
            return ((Dimension.Fixed) dim).value;
        }
        // Ordinal 0 gives Float.MIN_VALUE, which is the smallest positive float. Ordinal 1 gives
        // the largest float. Any other ordinal throws.
        switch (type.ordinal()) {
            case 0:
                return Float.MIN_VALUE;
            case 1:
                return Float.MAX_VALUE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
