/*
 * Load-balancer wrapper holding a current and a pending balancer, both starting as noopLb. noopLb
 * rejects resolved addresses and reports name-resolution errors as TRANSIENT_FAILURE with an
 * ErrorPicker. getCurrentLoadBalancer prefers the pending balancer once it is real. swapToPending
 * publishes the pending state and picker, shuts down the old current balancer and promotes the
 * pending one.
 */
package unnamed;

public final class GracefulSwitchLoadBalancer extends DelegatingLoadBalancer {
    /**
     * Shared picker that answers every pick with PickResult.BUFFER.
     */
    public static final Balancer.Picker BUFFER_PICKER = new Balancer.Picker() {
        @Override
        public final Balancer.PickResult pickSubchannel(Balancer.PickArgs pickArgs) {
            return Balancer.PickResult.BUFFER;
        }

        @Override
        public final String toString() {
            return "BUFFER_PICKER";
        }
    };
    public final Balancer noopLb = new Balancer() {
        @Override
        public final void handleResolvedAddresses(Balancer.ResolvedAddresses resolvedAddresses) {
            throw new IllegalStateException("GracefulSwitchLoadBalancer must switch to a load balancing policy before handling ResolvedAddresses");
        }

        @Override
        public final void handleNameResolutionError(RpcStatus status) {
            GracefulSwitchLoadBalancer.this.helper.updateBalancingState(LoadStatus.TRANSIENT_FAILURE, new ErrorPicker(status));
        }

        @Override
        public final void shutdown() {
        }
    };
    public Balancer currentLb = this.noopLb;
    public final Balancer.Helper helper;
    public boolean hasPending;
    public LoadStatus pendingPickState;
    public Balancer.Picker pendingState;
    public Balancer pendingLb = this.noopLb;
    public Balancer.Builder pendingBuilder = null;
    public Balancer.Builder previousLb;

    public GracefulSwitchLoadBalancer(ChannelController.BalancerHelper helper) {
        this.helper = helper;
    }

    @Override
    public final Balancer getCurrentLoadBalancer() {
        // The comparison is by identity, so holding the noopLb instance means there is no pending
        // balancer.
        return this.pendingLb == this.noopLb ? this.currentLb : this.pendingLb;
    }

    @Override
    public final void shutdown() {
        // noopLb's shutdown does nothing, so either slot may still hold it here.
        this.pendingLb.shutdown();
        this.currentLb.shutdown();
    }

    public final void swapToPending() {
        // The helper receives the pending state and picker before the old balancer is shut down.
        // Afterwards pending reverts to noopLb and its builder is kept in previousLb.
        this.helper.updateBalancingState(this.pendingPickState, this.pendingState);
        this.currentLb.shutdown();
        this.currentLb = this.pendingLb;
        this.previousLb = this.pendingBuilder;
        this.pendingLb = this.noopLb;
        this.pendingBuilder = null;
    }
}
