/*
 * Five spacing constants created once when the class loads, from 4 for tinySpacing up to 28 for
 * largeSpacing, through ph2.vdb.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SpacingTokens{
  public static final oh2 tinySpacing = ph2.vdb(4.0f);
  public static final oh2 smallSpacing = ph2.vdb(8.0f);
  public static final oh2 smallMediumSpacing = ph2.vdb(12.0f);
  public static final oh2 mediumSpacing = ph2.vdb(16.0f);
  public static final oh2 largeSpacing = ph2.vdb(28.0f);
}
