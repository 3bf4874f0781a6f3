/*
 * Returns the lowest allowed value of a ColorSpace's first component, index 0.
 */
package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaceKt {
    public static float minValue(ColorSpace space) {
        return space.getMinValue(0);
    }
}
