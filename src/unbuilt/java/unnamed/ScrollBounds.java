/*
 * Reports float minimum and maximum values and measures a Measurable's start and end.
 */
package unnamed;

import androidx.compose.runtime.Stable;

@Stable
public interface ScrollBounds {

    float getMinValue();

    float getMaxValue();

    float measureStart(Measurable measurable);

    float measureEnd(Measurable measurable);
}
