package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The auth screen's success: opens the dashboard and takes the auth screen off the back stack, so
 * back does not return to it (logout navigates to "auth" anew).
 */
public final class AuthNavigation extends Lambda<Unit> implements Function0<Unit> {
    public final NavController navController;

    public AuthNavigation(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        this.navController.navigate("dashboard", options -> {
            options.popUpTo("auth", popUpTo -> {
                popUpTo.setInclusive(true);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
