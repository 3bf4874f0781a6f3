package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

/**
 * Listener event that passes the held [SimpleBasePlayer.State] and each listener
 * to [SimpleBasePlayer.ersuz].
 */
public final class PlayerStateEvent implements ListenerSet.Event {

    /** State instance that carries this `Event`. */
    public final Object state;

    public PlayerStateEvent(Object state) {
        this.state = state;
    }

    @Override
    public void invoke(Object listener) {
        // state must be a SimpleBasePlayer.State and listener a Player.Listener, or the casts
        // throw ClassCastException. The same state goes to every listener.
        SimpleBasePlayer.ersuz(
                (SimpleBasePlayer.State) this.state,
                (Player.Listener) listener);
    }
}
