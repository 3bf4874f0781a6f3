/*
 * A corner size held as a fixed dp value. toPx converts it through the given Density, equals
 * compares sizes with DpValue.isEqual, and hashCode uses the float's raw bit pattern.
 */
package unnamed;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        return DpValue.isEqual(this.size, ((AbsoluteCornerSize) obj).size);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }

    @Override
    public final float toPx(long bounds, Density density) {
        // The bounds argument is not read, so the result is the same for every shape size.
        return density.toPx(this.size);
    }
}
