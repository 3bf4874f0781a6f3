/*
 * Holds one shared float constant with the value 4.0.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class Dimensions {
    public static final float DEFAULT_DP = 4.0f;
}
