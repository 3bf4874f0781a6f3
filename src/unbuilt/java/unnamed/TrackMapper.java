/*
 * Converts one object per call, choosing the conversion by the kind fixed at construction.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class TrackMapper implements Function1Converter
{

  public final int kind;

  public TrackMapper( final int kind )
  {
    this.kind = kind;
  }

  @Override
  public Object apply( final Object obj )
  {

    // kind selects which conversion this instance performs
    switch( kind )
    {
      case 0:
        // The argument must be a TrackGroup, or the cast throws a ClassCastException.
        return TrackGroupArray.ulov( (TrackGroup) obj );
      default:
        // Every kind other than 0, negatives included, rebuilds a selection override from a Bundle
        // argument.
        return DefaultTrackSelector.SelectionOverride.fromBundle( (Bundle) obj );
    }

  }

}
