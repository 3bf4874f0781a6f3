/*
 * A no-argument callback that navigates the held controller to the "series" route.
 */
package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The dashboard's Series entry: opens the series route. */
public final class NavigateToPlayer extends Lambda<Unit> implements Function0<Unit> {
    public NavigateToPlayer(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        // The graph must register "series"; NavController.navigate throws IllegalArgumentException
        // for a route it cannot match.
        this.navController.navigate("series");
        return Unit.INSTANCE;
    }

    public final NavController navController;
}
