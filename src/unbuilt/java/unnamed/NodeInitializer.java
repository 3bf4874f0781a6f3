/*
 * A shared one-argument function that takes a LayoutNode, sets its ia field to true and returns
 * Unit. MultiMeasureLayout passes INSTANCE to Updater.init_impl.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class NodeInitializer extends Lambda implements Function1 {

    public static final NodeInitializer INSTANCE = new NodeInitializer(1);

    public NodeInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {

        LayoutNode layoutNode = (LayoutNode) obj;
        layoutNode.ia = true;

        return Unit.INSTANCE;
    }
}
