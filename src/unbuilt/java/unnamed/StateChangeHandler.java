/*
 * Handles state updates from a child balancer of a SwitchingBalancer. Updates from the pending
 * child are stored on the balancer and cause a swap once READY. Updates from the current child go
 * to the helper while READY or when the pending child is the default balancer; otherwise they
 * cause a swap. Updates from any other child are ignored.
 */
package unnamed;

public final class StateChangeHandler extends StateListenerBase {
    public SessionState currentState;
    public final SwitchingBalancer balancer;

    public StateChangeHandler(SwitchingBalancer switchingBalancer) {
        this.balancer = switchingBalancer;
    }

    @Override
    public final SessionState.Helper delegate() {
        return this.balancer.helper;
    }

    @Override
    public final void updateState(LoadStatus loadStatus, SessionState.Picker picker) {
        SessionState pendingLb = this.balancer.pendingLb;
        if (this.currentState == pendingLb) {
            SwitchingBalancer switchingBalancer = this.balancer;
            // Throws unless hasPending is set; the current-child branch sets it to whether that
            // child reported READY.
            Checks.checkState(switchingBalancer.hasPending, "there's pending lb while current lb has been out of READY");
            switchingBalancer.pendingPickState = loadStatus;
            switchingBalancer.pendingPicker = picker;
            if (loadStatus == LoadStatus.READY) {
                switchingBalancer.swapToPending();
                return;
            }
            return;
        }
        if (this.currentState == this.balancer.currentLb) {
            this.balancer.hasPending = loadStatus == LoadStatus.READY;
            if (this.balancer.hasPending || pendingLb == this.balancer.defaultBalancer) {
                this.balancer.helper.updateState(loadStatus, picker);
                return;
            }
            this.balancer.swapToPending();
        }
    }
}
