/*
 * ListenerSet event that hands one payload to a listener, with eventType choosing the target. Type
 * 0 treats the payload as a SimpleBasePlayer state and the listener as a Player.Listener; any
 * other value treats them as an analytics event time and an AnalyticsListener.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class ListenerEvent implements ListenerSet.Event {
    public final int eventType;
    public final Object payload;

    public ListenerEvent(Object obj, int i) {
        this.eventType = i;
        this.payload = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int i = this.eventType;
        Object obj = this.payload;
        // A type and a payload that do not match fail with ClassCastException only when
        // dispatched, not at construction.
        switch (i) {
            case 0:
                SimpleBasePlayer.notifyListener((SimpleBasePlayer.State) obj, (Player.Listener) listener);
                break;
            default:
                DefaultAnalyticsCollector.dispatchEvent((AnalyticsListener.EventTime) obj, (AnalyticsListener) listener);
                break;
        }
    }
}
