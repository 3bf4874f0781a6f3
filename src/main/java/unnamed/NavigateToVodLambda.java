/*
 * Navigates a NavController to a route built from an integer, as a one-argument Kotlin function
 * that returns Unit.
 */
package unnamed;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToVodLambda extends Lambda implements Function1 {
    public final NavController navController;

    public NavigateToVodLambda(NavController navController) {
        super(1);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, or this cast throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "<this>");
        // For an argument of 42 the route is "vod/42".
        navController.navigate("vod/" + intValue);
        return Unit.INSTANCE;
    }
}
