package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Represents the range of possible values of a progress bar. [current] holds the current value,
 * [range] holds the range of possible values and [steps] the number of steps.
 */
@StabilityInferred(parameters = 1)
public final class ProgressBarRangeInfo {

  /**
   * Shared instance with current 0 and the empty range 0 to 0.
   */
  public static final ProgressBarRangeInfo vdok = new ProgressBarRangeInfo( 0f, new FloatRange( 0f, 0f ) );

  public final float current;

  public final Range<Float> range;

  public final int steps;

  /**
   * This constructor always sets steps to 0.
   */
  public ProgressBarRangeInfo( final float current, final FloatRange range )
  {
    this.current = current;
    this.range = range;
    this.steps = 0;

    // NaN is refused because equals compares current with ==, so two otherwise equal NaN instances
    // would never match.
    if( Float.isNaN( current ) )
    {
      throw new IllegalArgumentException( "current must not be NaN".toString() );
    }
  }

  @Override
  public boolean equals( final Object obj )
  {
    return this == obj || ( obj instanceof ProgressBarRangeInfo )
           && current == ( (ProgressBarRangeInfo) obj ).current
           && oz0.ulov( range, ( (ProgressBarRangeInfo) obj ).range )
           && steps == ( (ProgressBarRangeInfo) obj ).steps;
  }

  @Override
  public int hashCode() {
    return ( Float.floatToIntBits( current ) * 31 + range.hashCode() ) * 31 + steps;
  }

  @Override
  public String toString() {
    return "ProgressBarRangeInfo(current=" + current + ", range=" + range + ", steps=" + steps + ')';
  }

  public ProgressBarRangeInfo() {
    throw null;
  }

}
