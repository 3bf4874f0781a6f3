/*
 * Hilt module installed in ActivityRetainedComponent that declares no bindings.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class ActivityRetainedModule2 {
}
