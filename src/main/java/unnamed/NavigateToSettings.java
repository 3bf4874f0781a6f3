/*
 * A no-argument callback that navigates the held controller to the "settings" route.
 */
package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The live guide's settings button: opens the "settings" route. */
public final class NavigateToSettings extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Fixed at construction; each invoke uses it.
     */
    public final NavController navController;

    public NavigateToSettings(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        // Each call pushes a new entry onto the back stack.
        this.navController.navigate("settings");
        return Unit.INSTANCE;
    }
}
