package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The playlists screen's onBack, once a playlist is picked: back to the screen that opened it. */
public final class NavigateToPlaylists extends Lambda<Unit> implements Function0<Unit> {
    public final NavController navController;

    public NavigateToPlaylists(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
}
