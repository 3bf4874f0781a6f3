/*
 * A Compose disposable effect result whose dispose call does nothing.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
    }
}
