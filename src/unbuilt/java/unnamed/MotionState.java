/*
 * Holds motion state: an enabled flag, a metrics State, a progress value that starts at 0, an
 * items list and a replaceable target.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.ArrayList;

public final class MotionState {
    public final boolean enabled;
    public final State<SwipeMetrics> metricsState;
    public final txbzdg<Float, hgrx> progress;
    public final ArrayList items;

    /**
     * This is the only field that can be reassigned after construction.
     */
    public DragEvent3 target;

    public MotionState(boolean enabled, State<SwipeMetrics> metricsState) {
        this.enabled = enabled;
        this.metricsState = metricsState;
        this.progress = wgqk.ulov(0.0f);
        this.items = new ArrayList<>();
    }
}
