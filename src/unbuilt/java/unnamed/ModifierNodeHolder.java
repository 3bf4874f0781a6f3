package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Modifier node that stores its [owner] alignment in the [LayoutData] it receives,
 * creating new data when none is given.
 */
@StabilityInferred(parameters = 0)
public final class ModifierNodeHolder extends androidx.compose.ui.vdok.klgyny implements ModifierProvider {

    public LineAlignment.Owner owner;

    @Override
    public Object update(Scope scope, Object previous) {
        LayoutData node;
        // Reuses previous only when it is LayoutData; any other object is dropped and replaced by
        // new LayoutData(0).
        if (previous instanceof LayoutData) node = (LayoutData) previous;
        else node = null;
        if (node == null) node = new LayoutData(0);
        int mode = NodeFactory.MODE;
        LineAlignment.Owner owner = this.owner;
        // Replaces the delegate on every update, including on reused data.
        node.delegate = new NodeFactory.Aligned(owner);
        return node;
    }
}
