/*
 * Singleton KeyedStore key typed to Application, shared through INSTANCE.
 */
package unnamed;

import android.app.Application;

public final class ApplicationSupplier implements KeyedStore.Key<Application> {
    public static final ApplicationSupplier INSTANCE = new ApplicationSupplier();
}
