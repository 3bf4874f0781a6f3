/*
 * Collects a saved state handle and a view model lifecycle, then builds a view model component
 * from them and the two parent components given at construction. Both setters must be called
 * before build, in either order, because build checks that each value is present and throws if one
 * is missing.
 */
package unnamed;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelBuilder implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponent2 retainedComponent;
    /**
     * Both fields stay null until their setters run.
     */
    public ViewModelLifecycle lifecycle;
    public SavedStateHandle stateHandle;

    public ViewModelBuilder(SingletonComponentImpl singletonComponent, ActivityRetainedComponent2 retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(this.stateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.lifecycle, ViewModelLifecycle.class);
        // The lifecycle is checked here but not passed on. Only the state handle and the two
        // parents reach the new component.
        return new ViewModelComponentImpl(this.singletonComponent, this.retainedComponent, this.stateHandle);
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle is rejected when it is set, not at build. The setter returns this so calls
        // can chain.
        this.stateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // As with the state handle, a null lifecycle fails here, and a second call replaces the
        // earlier value.
        this.lifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }
}
