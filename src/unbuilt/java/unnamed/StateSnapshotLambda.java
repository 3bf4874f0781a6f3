/*
 * Defers a call to the held node's captureState until invoked, then returns whatever that call
 * yields, fresh each time.
 */
package unnamed;

/**
 * Zero-arg lambda returning the [NestedScrollNode]'s captured state.
 */
public final class StateSnapshotLambda extends Lambda implements Function0 {
    public final NestedScrollNode snapshot;

    public StateSnapshotLambda(NestedScrollNode snapshot) {
        super(0);
        this.snapshot = snapshot;
    }

    @Override
    public Object invoke() {
        return snapshot.captureState();
    }
}
