package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The dashboard's Live TV entry, and its start on live: opens the live route. */
public final class NavigateToLive extends Lambda<Unit> implements Function0<Unit> {
    public NavigateToLive(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        this.navController.navigate("live");
        return Unit.INSTANCE;
    }

    public final NavController navController;
}
