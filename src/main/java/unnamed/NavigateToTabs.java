/*
 * A one-argument callback that builds a "vod/{id}" route from a movie id and navigates there.
 */
package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The dashboard's click on a movie: opens its detail route. */
public final class NavigateToTabs extends Lambda<Unit> implements Function1<Integer, Unit> {
    public NavigateToTabs(NavController navController) {
        super(1);
        this.navController = navController;
    }

    @Override
    public final Unit invoke(Integer vodId) {
        // For id 42 the route is "vod/42"; a null id is concatenated as "vod/null".
        this.navController.navigate("vod/" + vodId);
        return Unit.INSTANCE;
    }

    public final NavController navController;
}
