/*
 * Single-argument lambda run against a NavArgumentBuilder that declares the argument's type as
 * NavType.IntType and returns Unit.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavArgumentTypeSetter2 extends Lambda implements Function1 {
    /**
     * One shared instance is enough because invoke keeps no state between calls.
     */
    public static final NavArgumentTypeSetter2 INSTANCE = new NavArgumentTypeSetter2(1);

    @Override
    public final Object invoke(Object argument) {
        NavArgumentBuilder builder = (NavArgumentBuilder) argument;
        // A null builder throws here, naming the receiver parameter, before any type is set.
        Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
        // Sets the argument's type to NavType.IntType.
        NavType type = NavType.IntType;
        builder.setType((NavType<Object>) type);
        return Unit.INSTANCE;
    }

    public NavArgumentTypeSetter2(int arity) {
        super(arity);
    }
}
