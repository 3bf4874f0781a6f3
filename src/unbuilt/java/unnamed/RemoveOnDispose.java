/*
 * A disposal handle for a Compose effect: when the effect is disposed, it removes the captured
 * listener from its registry's listener collection.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class RemoveOnDispose implements DisposableEffectResult {
    public final ListenerRegistry owner;
    public final ListenerRegistry.Listener listener;

    public RemoveOnDispose(ListenerRegistry owner, ListenerRegistry.Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        // The removal uses the owner and listener captured at construction.
        this.owner.listeners.remove(this.listener);
    }
}
