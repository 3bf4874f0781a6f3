/*
 * Keeps the last state seen and calls onStateChanged only when pilzkdeo receives a state that is
 * not equal to the stored one.
 */
package unnamed;

public final class StateObserver extends androidx.compose.ui.vdok.klgyny implements zf0 {
    public wg0 state;

    public Function1<? super wg0, Unit> onStateChanged;

    @Override
    public final void pilzkdeo(xg0 newState) {
        // areEqual also handles null, so the first non-null state after the initial null triggers
        // the callback.
        if (!Intrinsics.areEqual(this.state, newState)) {
            this.state = newState;
            this.onStateChanged.invoke(newState);
        }
    }

    // Not usable; always throws.
    public StateObserver() {
        super();
        throw null;
    }

    /**
     * Leaves state and onStateChanged null, so onStateChanged must be assigned before a differing
     * state arrives.
     */
    public StateObserver(int ignored) {
    }
}
