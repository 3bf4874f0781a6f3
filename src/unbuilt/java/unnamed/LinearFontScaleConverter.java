/*
 * Converts between sizes with a fixed linear factor: toPx multiplies by fontScale and toDp divides
 * by it, so with 1.5, toPx(16) is 24 and toDp(24) is 16.
 */
package unnamed;

public final class LinearFontScaleConverter implements FloatScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public final float toDp(float sp) {
        // Follows float rules: a zero fontScale gives Infinity, or NaN for 0/0.
        return sp / fontScale;
    }

    @Override
    public final float toPx(float sp) {
        return sp * fontScale;
    }

    @Override
    public final String toString() {
        return "LinearFontScaleConverter(fontScale=" + this.fontScale + ')';
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.fontScale);
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
     * floatToIntBits hash.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LinearFontScaleConverter)) {
            return false;
        } else {
            LinearFontScaleConverter converter = (LinearFontScaleConverter) other;
            return Float.compare(this.fontScale, converter.fontScale) == 0;
        }
    }
}
