/*
 * A Firebase Provider whose get() returns the result of ExecutorsRegistrar.dwc() on each call,
 * with no caching here.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

public final class BackgroundExecutorProvider implements Provider {
    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        return ExecutorsRegistrar.dwc();
    }
}
