/*
 * A function whose behaviour depends on kind: kind 0 restores a Timeline.Window from a Bundle, and
 * any other kind turns a TrackGroup into a Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;

public final class BundleConverter implements Function {
    public final int kind;

    public BundleConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return Timeline.Window.fromBundle((Bundle) input);
            default:
                return ((TrackGroup) input).toBundle();
        }
    }
}
