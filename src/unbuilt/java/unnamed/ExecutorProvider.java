/*
 * On each get, supplies whatever ExecutorsRegistrar.vdok() returns.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

public final class ExecutorProvider implements Provider {
    @Override
    public final Object get() {
        return ExecutorsRegistrar.vdok();
    }
}
