/*
 * Describes how something is painted, as a brush, a packed color and an alpha. Unspecified stands
 * for nothing being set. Factory.create turns a brush and an alpha into a spec. A null brush gives
 * Unspecified. A solid brush gives a ColorStyle with the alpha folded into its color. A shader
 * brush gives a ShaderBrushWithAlpha that keeps the alpha separate. takeOrElse supplies a fallback
 * for an unset spec, and merge combines two specs.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

public interface BrushSpec {

    public static final class Factory {
        /**
         * A NaN alpha or one of 1 or more leaves the color untouched. For example, alpha 0.5 on a
         * color whose own alpha is 0.8 gives a color with alpha 0.4.
         */
        public static BrushSpec create(float alpha, Brush brush) {
            BrushSpec brushSpec = Unspecified.instance;
            if (brush != null) {
                if (brush instanceof SolidBrush) {
                    long color = ((SolidBrush) brush).color;
                    // A partial alpha is folded into the color itself
                    if (!Float.isNaN(alpha)
                            && !(alpha >= 1.0f)) {
                        color = ColorPalette.withAlpha(
                            color,
                            ColorPalette.getAlpha(color) * alpha
                        );
                    }
                    // A color that works out to UNSPECIFIED keeps the result at Unspecified rather
                    // than wrapping it in a ColorStyle.
                    if (color != ColorPalette.UNSPECIFIED) {
                        brushSpec = new ColorStyle(color);
                    }
                } else {
                    // Only SolidBrush and ShaderBrush are handled. Any other non-null Brush
                    // throws.
                    if (!(brush instanceof ShaderBrush)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    brushSpec = new ShaderBrushWithAlpha(
                            (ShaderBrush) brush, alpha
                    );
                }
            }
            return brushSpec;
        }
    }

    BrushSpec takeOrElse(Function0<? extends BrushSpec> block);

    Brush getBrush();

    long getColor();

    BrushSpec merge(BrushSpec other);

    float getAlpha();
    @StabilityInferred(parameters = 1)
    public static final class Unspecified implements BrushSpec {
        public static final Unspecified instance = new Unspecified();

        @Override
        public final BrushSpec takeOrElse(
                Function0 block
        ) {
            // For the shared instance this always runs block and returns what it gives. Another
            // Unspecified object would be returned unchanged.
            return !Intrinsics.areEqual(this, instance)
                ? this
                : (BrushSpec) block.invoke();
        }

        /**
         * Unspecified reports no brush, the UNSPECIFIED color and a NaN alpha. The NaN matches the
         * alpha that create treats as "leave the color alone".
         */
        @Override
        public final Brush getBrush() {
            return null;
        }

        @Override
        public final long getColor() {
            return ColorPalette.UNSPECIFIED;
        }

        @Override
        public final float getAlpha() {
            return Float.NaN;
        }

        @Override
        public final BrushSpec merge(BrushSpec other) {
            return BrushMerge.merge(this, other);
        }

    }
}
