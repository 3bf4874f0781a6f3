/*
 * Passes the given string to a TrackChangeEvent builder as its language region.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackLanguageHelper {
    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, java.lang.String str) {
        builder.setLanguageRegion(str);
    }
}
