/*
 * Dagger Hilt subcomponent for the fragment scope that installs ComponentModule and exposes the
 * fragment view-model factory and view-with-fragment builder entry points; Dagger generates its
 * implementation.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(modules = {ComponentModule.class})
@FragmentScoped
public abstract class FragmentSubcomponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
