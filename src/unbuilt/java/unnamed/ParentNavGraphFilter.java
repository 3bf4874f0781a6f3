package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

/** Returns the parent graph of a destination when that destination is the graph's start destination. */
public final class ParentNavGraphFilter extends LambdaBase implements OneArgFunction {
    /**
     * Shared instance that holds no state, with arity 1.
     */
    public static final ParentNavGraphFilter INSTANCE = new ParentNavGraphFilter(1);

    @Override
    public final Object invoke(Object obj) {
        NavDestination destination = (NavDestination) obj;
        Checks.requireNonNull(destination, "destination");
        NavGraph parent = destination.parent;
        // Returns null for destinations without a parent and for any destination that is not its
        // graph's start destination.
        if (parent == null || parent.startDestId != destination.id) {
            return null;
        }
        return parent;
    }

    public ParentNavGraphFilter(int arity) {
        super(arity);
    }
}
