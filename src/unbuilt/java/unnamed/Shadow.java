/*
 * Immutable value holding a shadow's colour, offset and blur radius, with value-based equality,
 * hashing and a readable toString. None is the shared instance built by the no-argument
 * constructor.
 */
package unnamed;

import androidx.compose.runtime.Immutable;

@Immutable
public final class Shadow {
    public final long color;
    public final long offset;

    public final float blurRadius;
    public static final Shadow None = new Shadow();

    public Shadow() {
        // The no-argument form uses the colour from ColorKt.klgyny, a zero offset and no blur.
        this(ColorKt.klgyny(4278190080L), OffsetOps.ZERO, 0.0f);
    }

    public Shadow(final long color, final long offset, final float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Shadow(color=");
        ColorAppender.appendColor(this.color, sb, ", offset=");
        sb.append((Object) OffsetOps.format(this.offset));
        sb.append(", blurRadius=");
        return TextFormatter.format(sb, this.blurRadius, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Shadow)) {
            return false;
        }
        Shadow otherShadow = (Shadow) other;
        // Equal only when colour, offset and blur radius all match, each compared by its own
        // helper or by float equality.
        return ColorPalette.areEqual(this.color, otherShadow.color) && OffsetOps.areEqual(this.offset, otherShadow.offset) && this.blurRadius == otherShadow.blurRadius;
    }

    @Override
    public final int hashCode() {
        int stability = ColorPalette.STABILITY;
        // Combines the three fields as (colour hash × 31 + offset hash) × 31 + the blur radius
        // bits, covering the same fields equals compares.
        return Float.floatToIntBits(this.blurRadius) + ((OffsetOps.hash(this.offset) + (ColorHasher.hash(this.color) * 31)) * 31);
    }
}
