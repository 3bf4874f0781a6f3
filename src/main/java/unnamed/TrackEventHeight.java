/*
 * Forwards a height value to a TrackChangeEvent builder's setHeight.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackEventHeight {
    public static void setHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }
}
