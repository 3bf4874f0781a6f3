package unnamed;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Hilt builder for a view-with-fragment component: view must be called with a non-null view before
 * build, because build checks that requirement and fails while the field is still unset.
 */
public final class HiltViewBuilder implements ViewWithFragmentComponentBuilder {
    public View view;

    @Override
    public final ViewWithFragmentComponent build() {
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewWithFragmentComponentImpl();
    }

    @Override
    public final ViewWithFragmentComponentBuilder view(final View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }
}
