/*
 * Maps five theme roles, primary through background, to spacing tokens named tiny, small,
 * small-medium, medium and large, held as static constants.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ThemeTokens {
    public static final SpacingToken primary = SpacingTokens.tinySpacing;

    public static final SpacingToken secondary = SpacingTokens.smallSpacing;

    public static final SpacingToken tertiary = SpacingTokens.smallMediumSpacing;

    public static final SpacingToken surface = SpacingTokens.mediumSpacing;

    public static final SpacingToken background = SpacingTokens.largeSpacing;
}
