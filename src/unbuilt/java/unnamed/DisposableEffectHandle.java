/*
 * Ends a Compose disposable effect: when Compose calls dispose, it removes the listener given to
 * the constructor from the stored registry and does nothing else.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableEffectHandle implements DisposableEffectResult {
    public final ObserverRegistry registry;
    public final RegistryObserver listener;

    public DisposableEffectHandle(final ObserverRegistry registry, final EffectObserver listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        this.registry.removeObserver(this.listener);
    }
}
