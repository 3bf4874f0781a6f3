/*
 * One object that serves as a media3 Bundleable.Creator, a ListenerSet.IterationFinishedEvent and
 * a Consumer. Only fromBundle looks at kind. accept always signals drmKeysRemoved on the
 * dispatcher it gets, and invoke always hands the listener and flags to
 * DefaultAnalyticsCollector.wsrphwe.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class CallbackAdapter implements Bundleable.Creator, ListenerSet.IterationFinishedEvent, Consumer {
    /**
     * 0 makes fromBundle restore a MediaItem.SubtitleConfiguration; any other value, negatives
     * included, restores Tracks.
     */
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The argument must be a DrmSessionEventListener.EventDispatcher, or the cast throws
     * ClassCastException.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object dispatcher) {
        ((DrmSessionEventListener.EventDispatcher) dispatcher).drmKeysRemoved();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 0:
                return MediaItem.SubtitleConfiguration.fromBundle(bundle);
            default:
                return Tracks.fromBundle(bundle);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listener, FlagSet flagSet) {
        DefaultAnalyticsCollector.wsrphwe((AnalyticsListener) listener, flagSet);
    }
}
