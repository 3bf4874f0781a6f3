package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks registered [MenuCallbacks] together with the [Registration] that keeps them
 * observed. Unregistering a listener drops both and then runs [onEmpty].
 */
public final class ListenerRegistry {

    /**
     * Runs at the end of every unregister call, whether or not any listeners remain.
     */
    public final Runnable onEmpty;
    public final CopyOnWriteArrayList<MenuCallbacks> listeners = new CopyOnWriteArrayList<>();
    public final HashMap<MenuCallbacks, Registration> registrations = new HashMap<>();

    public ListenerRegistry(Runnable onEmpty) {
        this.onEmpty = onEmpty;
    }

    public static final class Registration {
        public Registration(Observable source, Observer observer) {
            this.observer = observer;
            this.source = source;
            // Constructing a Registration subscribes the observer at once; unregister is what
            // undoes it.
            source.addObserver(observer);
        }

        /** The source the observer is registered with. */
        public final Observable source;

        /** The observer registered with [source]; cleared on unregister. */
        public Observer observer;
    }

    public final void unregister(MenuCallbacks callbacks) {
        this.listeners.remove(callbacks);
        Registration registration = this.registrations.remove(callbacks);
        // Null when callbacks had no registration; the listener is still removed and onEmpty still
        // runs.
        if (registration != null) {
            registration.source.removeObserver(registration.observer);
            registration.observer = null;
        }
        this.onEmpty.run();
    }
}
