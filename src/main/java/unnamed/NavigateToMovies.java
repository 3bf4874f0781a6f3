/*
 * A no-argument callback that navigates the held controller to the "vod" route.
 */
package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Opens the movies route. */
public class NavigateToMovies extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Subclasses only pass their controller here; invoke is final, so they keep this route.
     */
    public NavigateToMovies(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        this.navController.navigate("vod");
        return Unit.INSTANCE;
    }

    public final NavController navController;
}
