/*
 * Kotlin function object that configures a navigation argument as a boolean that defaults to
 * false. One shared INSTANCE serves every caller.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class NavArgumentLambda extends Lambda implements Function1 {
    public static final NavArgumentLambda INSTANCE = new NavArgumentLambda(1);

    public NavArgumentLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        NavArgumentBuilder navArgumentBuilder
            = (NavArgumentBuilder) obj;
        // The receiver must be a non-null NavArgumentBuilder. Any other object fails at the cast
        // first.
        Intrinsics.checkNotNullParameter(
            navArgumentBuilder,
            "$this$navArgument"
        );
        NavType booleanType = NavType.BoolType;
        // Sets the type to BOOLEAN and the default to Boolean.FALSE, which marks a default as present.
        navArgumentBuilder.setType(booleanType);
        navArgumentBuilder
            .setDefaultValue(Boolean.FALSE);
        // Unit is returned because the builder is changed in place and the function has no value
        // of its own.
        return Unit.INSTANCE;
    }
}
