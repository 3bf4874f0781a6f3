/*
 * Modifier node that wraps a StaticTextNode built from the constructor's text, style and layout
 * arguments, and forwards intrinsic measurement, measurement and drawing to it. It also keeps a
 * SelectionController, which must be non-null, and refreshes that controller's state with the
 * node's new coordinates whenever the node reports a change.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class SelectionStaticTextModifier extends DelegatingModifierNode implements LayoutNodeModifier, DrawNodeModifier, NodeUpdateListener {
    public SelectionController selectionController;

    public final StaticTextNode delegate;

    public SelectionStaticTextModifier(StyledText text, FontResolver fontFamilyResolver, TextStyles.Style style, Function1 onTextLayout,
                                       int overflow, boolean softWrap, int maxLines, int minLines,
                                       List placeholders, Function1 onPlaceholderLayout, SelectionController selectionController) {
        this.selectionController = selectionController;
        StaticTextNode textNode = new StaticTextNode(text, fontFamilyResolver, style, onTextLayout, overflow, softWrap, maxLines, minLines, placeholders, onPlaceholderLayout, selectionController);
        // The text node is attached as a delegate before the null check below, so a null
        // controller still throws, but only after the node has been created and attached.
        attachDelegate(textNode);
        this.delegate = textNode;

        if (!(this.selectionController != null)) {
            throw new IllegalArgumentException("Do not use SelectionCapableStaticTextModifier unless selectionController != null".toString());
        }
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, IntrinsicChild child, int size) {
        return this.delegate.minIntrinsicHeight(scope, child, size);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, IntrinsicChild child, int size) {
        return this.delegate.maxIntrinsicWidth(scope, child, size);
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, MeasuredChild child, long constraints) {
        return this.delegate.measure(scope, child, constraints);
    }

    @Override
    public final void draw(ContentDrawer drawer) {
        this.delegate.draw(drawer);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, IntrinsicChild child, int size) {
        return this.delegate.maxIntrinsicHeight(scope, child, size);
    }

    @Override
    public final void onNodeChanged(androidx.compose.ui.node.drw coordinates) {
        SelectionController controller = this.selectionController;
        // The null check stays because the field is public and can be reassigned after
        // construction.
        if (controller != null) {
            // The state is copied with the new coordinates first, and only then is the tracker's
            // update called, so the tracker sees the new state.
            controller.state = SelectionStates.copy(controller.state, coordinates, null, 2);
            controller.tracker.update();
        }
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, IntrinsicChild child, int size) {
        return this.delegate.minIntrinsicWidth(scope, child, size);
    }

    @Override
    public final void onDetach() {
    }
}
