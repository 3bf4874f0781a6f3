/*
 * Holds the initial value until durationMillis has passed, then jumps to the target. Both velocity
 * methods return initialVelocity unchanged, and the vdok delay is 0.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 2)
public final class SnapAnimationSpec<V extends ffgo> implements ei3<V> {
    public final int durationMillis;

    public SnapAnimationSpec(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    @Override // unnamed.ei3
    public final int klgyny() {
        return this.durationMillis;
    }

    @Override // unnamed.ei3
    public final int vdok() {
        return 0;
    }

    @Override // unnamed.ei3
    public final long dwc(ffgo initialValue, ffgo targetValue, ffgo initialVelocity) {
        // Multiplying by the long 1000000L widens first, so 300 gives 300,000,000 ns with no int
        // overflow.
        return klgyny() * 1000000L;
    }

    @Override // unnamed.ei3
    public final boolean ulov() {
        return false;
    }

    @Override // unnamed.ei3
    public final ffgo lls(ffgo initialValue, ffgo targetValue, ffgo initialVelocity) {
        return initialVelocity;
    }

    @Override // unnamed.ei3
    public final V obltqeai(long playTimeNanos, V initialValue, V targetValue, V initialVelocity) {
        // With 300 ms, play time 299,999,999 ns yields initialValue and 300,000,000 yields
        // targetValue.
        return playTimeNanos < this.durationMillis * 1000000L ? initialValue : targetValue;
    }

    @Override // unnamed.ei3
    public final V vdb(long playTimeNanos, V initialValue, V targetValue, V initialVelocity) {
        return initialVelocity;
    }
}
