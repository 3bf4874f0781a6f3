/*
 * One object serving several callback interfaces, with kind choosing the variant. As a Function,
 * kind 0 reads a Timeline.Period from a Bundle, and any other kind writes a MediaItem, with its
 * local configuration, into a Bundle. As a Bundleable.Creator, kind 1 restores an AdsConfiguration
 * and any other kind a TrackGroupArray. The version extractor and the double function ignore kind.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class SwitchingCreator implements DoubleFunction, Bundleable.Creator, LibraryVersionComponent.VersionExtractor, Function {
    public final int kind;

    public SwitchingCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return Timeline.Period.fromBundle((Bundle) obj);
            default:
                return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
        }
    }

    @Override
    public String extract(Object obj) {
        return FirebaseCommonRegistrar.ulov((Context) obj);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                return MediaItem.AdsConfiguration.fromBundle(bundle);
            default:
                return TrackGroupArray.fromBundle(bundle);
        }
    }

    // Piecewise gamma encoding of the magnitude; the sign of the input is preserved.
    @Override
    public double invoke(double x) {
        double magnitude;
        if (x < 0.0d) {
            magnitude = -x;
        } else {
            magnitude = x;
        }
        double divisor;
        // For x = 0.001 the linear branch gives about 0.01292; for x = -1 the power branch gives
        // (1 - 0.05213) / 0.94787 = 1.0, signed back to -1.0.
        if (magnitude >= 0.0031308049535603718d) {
            magnitude = Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        // copySign takes the sign from the original x, so the negative branch above only serves to
        // make the power and threshold act on a non-negative value.
        return Math.copySign(magnitude / divisor, x);
    }
}
