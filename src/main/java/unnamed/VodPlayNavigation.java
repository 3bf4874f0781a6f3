/*
 * A one-argument callback that builds the route "vod/play/<index>" from its argument and navigates
 * there with the held controller.
 */
package unnamed;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VodPlayNavigation extends Lambda implements Function1 {
    public final NavController navController;

    public VodPlayNavigation(NavController navController) {
        super(1);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object index) {
        // The argument must be a Number, and a fraction is truncated: 3.7 gives the route
        // vod/play/3.
        int intValue = ((Number) index).intValue();
        NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "<this>");
        navController.navigate("vod/play/" + intValue);
        return Unit.INSTANCE;
    }
}
