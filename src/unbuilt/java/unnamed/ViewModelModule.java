/*
 * An empty Dagger module installed in the view model component that contributes no bindings.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@InstallIn({ViewModelComponent.class})
@dagger.Module
public abstract class ViewModelModule {
}
