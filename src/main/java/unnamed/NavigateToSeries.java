/*
 * One-argument lambda that turns a numeric series id into the route "series/<id>" and navigates
 * the held NavController there; for example, 42 goes to "series/42".
 */
package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class NavigateToSeries extends Lambda implements Function1 {
    public NavigateToSeries(NavController navController) {
        super(1);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object seriesId) {
        // The id is read through Number, so any boxed numeric type works, while a non-number
        // argument throws ClassCastException.
        int id = ((Number) seriesId).intValue();
        NavController navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "<this>");
        navController.navigate("series/" + id);
        return Unit.INSTANCE;
    }

    public final NavController navController;
}
