/*
 * Provider whose get() returns whatever ExecutorsRegistrar.createExecutor() produces on each call.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

public final class ExecutorProvider2 implements Provider {
    @Override
    public final Object get() {
        return ExecutorsRegistrar.createExecutor();
    }
}
