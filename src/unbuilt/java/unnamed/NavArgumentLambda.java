package unnamed;

import androidx.navigation.klgyny;
import androidx.navigation.vdb;

/**
 * A navArgument block that declares a Boolean argument with a default of false.
 */
public final class NavArgumentLambda extends Lambda implements Function1 {
    public static final NavArgumentLambda instance = new NavArgumentLambda(1);

    public NavArgumentLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        klgyny navArgumentBuilder
            = (klgyny) obj;
        Intrinsics.checkNotNullParameter(
            navArgumentBuilder,
            "$this$navArgument"
        );
        NavType booleanType = NavType.BOOLEAN;
        vdb.ulov argumentBuilder = navArgumentBuilder.ulov;
        argumentBuilder.getClass();
        // Sets the type to BOOLEAN and the default to Boolean.FALSE, and sets klgyny to true.
        argumentBuilder.ulov = booleanType;
        argumentBuilder
            .vdb = Boolean.FALSE;
        argumentBuilder.klgyny = true;
        return Unit.INSTANCE;
    }
}
