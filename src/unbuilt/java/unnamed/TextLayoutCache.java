/*
 * Computes a width bound for a column count from two cached text measurements, and reuses
 * instances so that matching inputs share those measurements. getOffset measures singleRuleLine
 * and doubleRuleLine on first need. It keeps the first width and the difference between the two,
 * then sets the target width to base plus difference times (column - 1), clamped to the packed
 * bounds passed in. Factory.obtain tries the caller's previous instance first, then one static
 * instance, and builds a new instance only when neither matches.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TextLayoutCache {
    /**
     * Holds the instance that Factory.obtain built most recently, giving a second chance to reuse
     * it when the caller's previous instance does not match.
     */
    public static TextLayoutCache cachedInstance;
    public final DensityScope density;
    public final TextValue text;
    public final FontFamily fontFamily;
    public final FontLoader.Key fontLoader;
    /**
     * Resolved once in the constructor from fontFamily and text, and used for both measurements.
     */
    public final FontFamily measuredFont;
    public float widthRange;
    public float minWidth;

    public TextLayoutCache(TextValue text, FontFamily fontFamily, DensityScope density, FontLoader.Key fontLoader) {
        this.text = text;
        this.fontFamily = fontFamily;
        this.density = density;
        this.fontLoader = fontLoader;
        this.measuredFont = TypefaceResolver.resolve(fontFamily, text);
        // NaN means not yet measured. getOffset fills minWidth and widthRange together the first
        // time either is NaN.
        this.widthRange = Float.NaN;
        this.minWidth = Float.NaN;
    }

    public final long getOffset(int column, long bounds) {
        int width = 0;
        float min = this.minWidth;
        float range = this.widthRange;

        // Measure one and two lines once and cache the results
        if (Float.isNaN(min) || Float.isNaN(range)) {
            // If the measurer itself returns NaN, the stored NaN causes both values to be measured
            // again on the next call.
            float measuredMin = TextMeasurer.newInstance(RulerConstants.singleRuleLine, this.measuredFont,
                    PackedBounds.of(0, 0, 0xf), this.density, this.fontLoader, null, 1, 0x60).getWidth();
            float measuredMax = TextMeasurer.newInstance(RulerConstants.doubleRuleLine, this.measuredFont,
                    PackedBounds.of(0, 0, 0xf), this.density, this.fontLoader, null, 2, 0x60).getWidth();
            // The difference is the width added for each extra column beyond the first.
            float calculatedRange = measuredMax - measuredMin;
            this.minWidth = measuredMin;
            this.widthRange = calculatedRange;
            min = measuredMin;
            range = calculatedRange;
        }

        if (column != 1) {
            // Worked example: for column 3 with min 40.0 and range 18.0, round(18.0 * 2 + 40.0) =
            // 76. A negative target leaves the width at 0.
            int targetX = MathUtils.roundToInt((range * (column - 1)) + min);
            if (targetX >= 0) {
                width = targetX;
            }
            // A width above the max value of the bounds is lowered to that max.
            int clampedMax = PackedSize.maxValue(bounds);
            if (width > clampedMax) {
                width = clampedMax;
            }
        } else {
            // Column 1 skips the measurements and takes the minimum straight from the bounds.
            width = PackedSize.minValue(bounds);
        }

        // x, y and the max value of the bounds carry over unchanged, and only the width slot takes
        // the computed value.
        return PackedBounds.pack(PackedSize.x(bounds), PackedSize.y(bounds), width, PackedSize.maxValue(bounds));
    }

    public static final class Factory {

        public static TextLayoutCache obtain(TextLayoutCache previous, TextValue text, FontFamily fontFamily,
                DensityScope density, FontLoader.Key fontLoader) {
            if (previous != null) {
                // Text and loader must be the same objects, while font families are compared with
                // equals and densities by numeric value.
                if (text == previous.text && Intrinsics.areEqual(fontFamily, previous.fontFamily)) {
                    if (density.getDensity() == previous.density.getDensity() && fontLoader == previous.fontLoader) {
                        return previous;
                    }
                }
            }
            // Falls back to the static instance, so a different caller with matching inputs can
            // reuse its measurements.
            if (TextLayoutCache.cachedInstance != null) {
                TextLayoutCache instance = TextLayoutCache.cachedInstance;
                if (text == instance.text && Intrinsics.areEqual(fontFamily, instance.fontFamily)) {
                    if (density.getDensity() == instance.density.getDensity() && fontLoader == instance.fontLoader) {
                        return instance;
                    }
                }
            }
            // The constructor receives the already resolved font family, so later match checks
            // compare the caller's family against that resolved value.
            TextLayoutCache created = new TextLayoutCache(text, TypefaceResolver.resolve(fontFamily, text), density,
                    fontLoader);
            // Overwrites the static slot, so the newest instance is the one that later callers
            // fall back to.
            TextLayoutCache.cachedInstance = created;
            return created;
        }
    }
}
