/*
 * Decorates a ScrollableState. Scrolling, raw deltas and in-progress queries go straight to the
 * wrapped state, while the can-scroll answers come from two derived states built on the
 * ScrollState. The derived states recompute when the value or maximum they read changes, so the
 * answers follow the scroll position.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class ScrollableStateWrapper implements ScrollableState {
    public final ScrollableState scrollableState;
    public final State canScrollForward;
    public final State canScrollBackward;

    public ScrollableStateWrapper(ScrollableState scrollableState, ScrollState scrollState) {
        this.scrollableState = scrollableState;
        // Forward is true while the value is below the maximum, and backward is true while the
        // value is above zero.
        this.canScrollForward = SnapshotStateKt.derivedStateOf(new ForwardAvailability(scrollState));
        this.canScrollBackward = SnapshotStateKt.derivedStateOf(new BackwardAvailability(scrollState));
    }

    @Override
    public final Object scroll(JobOwner jobOwner, TwoArgFunction<? super ScrollScope, ? super Continuation2<? super Unit>, ? extends Object> block, Continuation2<? super Unit> continuation) {
        return this.scrollableState.scroll(jobOwner, block, continuation);
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return this.scrollableState.dispatchRawDelta(delta);
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.scrollableState.isScrollInProgress();
    }

    @Override
    public final boolean canScrollBackward() {
        // Reading a derived state recomputes it only if a state it read has changed since the last
        // read.
        return ((Boolean) this.canScrollBackward.getValue()).booleanValue();
    }

    @Override
    public final boolean canScrollForward() {
        return ((Boolean) this.canScrollForward.getValue()).booleanValue();
    }
}
