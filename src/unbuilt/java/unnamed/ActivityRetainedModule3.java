/*
 * Declares a Hilt module installed in ActivityRetainedComponent that contributes no bindings.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityRetainedModule3 {
}
