/*
 * A single shared Kotlin lambda that takes a NavArgumentBuilder as its receiver, sets the
 * argument's type and returns Unit. The parameter name it checks shows that it is the
 * configuration block for a navArgument call.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class NavArgumentInitializer extends Lambda implements Function1 {
    /**
     * The lambda holds no state, so this one instance with arity 1 serves every caller.
     */
    public static final NavArgumentInitializer INSTANCE = new NavArgumentInitializer(1);

    public NavArgumentInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
        // Throws if the receiver is null, before any setter runs.
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        // Every argument configured here gets the Int type and nothing else.
        navArgument.setType(NavType.IntType);
        return Unit.INSTANCE;
    }
}
