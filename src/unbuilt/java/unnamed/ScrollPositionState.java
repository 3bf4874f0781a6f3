/*
 * Holds a scroll index and offset as snapshot int state, and keeps a ScrollAnimator's index in
 * step with the index on every update.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ScrollPositionState {

    public final MutableIntState indexState;
    public final MutableIntState offsetState;
    public final ScrollAnimator animator;
    public Object tag;
    public boolean isDirty;

    public ScrollPositionState(int index, int scrollOffset) {
        this.indexState = SnapshotIntStateKt.mutableIntStateOf(index);
        this.offsetState = SnapshotIntStateKt.mutableIntStateOf(scrollOffset);
        // The animator starts at the same index as indexState, so the two agree from construction.
        this.animator = new ScrollAnimator(index, 90, 200);
    }

    public final void update(int index, int scrollOffset) {
        // A negative index is rejected before any state is written, so a failed update leaves the
        // index, animator and offset unchanged.
        if (index < 0.0f) {
            throw new IllegalArgumentException("Index should be non-negative (" + index + ")");
        }
        this.indexState.setIntValue(index);
        this.animator.setIndex(index);
        this.offsetState.setIntValue(scrollOffset);
    }
}
