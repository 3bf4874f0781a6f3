/*
 * A no-argument callback that sends the held controller to the "settings" route each time it runs.
 */
package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The dashboard's Settings entry: opens the settings route. */
public final class NavigateToLivePlayer extends Lambda<Unit> implements Function0<Unit> {
    public NavigateToLivePlayer(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        // Navigation options are left at defaults, so two calls stack two settings entries.
        this.navController.navigate("settings");
        return Unit.INSTANCE;
    }

    public final NavController navController;
}
