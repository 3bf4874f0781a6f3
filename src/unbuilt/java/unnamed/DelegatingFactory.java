/*
 * Wraps one object that serves as both a PlaybackEvent and an EventListener. apply and create each
 * cast it to the type they need, so a delegate of the wrong type throws ClassCastException on that
 * call.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class DelegatingFactory implements EventTransform, EventListener.Factory {
    public final Object delegate;

    public DelegatingFactory(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final PlaybackEvent apply(Object obj) {
        return SimpleBasePlayer.wynpw((PlaybackEvent) this.delegate, obj);
    }

    @Override
    public final EventListener create(Call call) {
        return Util.ulov((EventListener) this.delegate, call);
    }
}
