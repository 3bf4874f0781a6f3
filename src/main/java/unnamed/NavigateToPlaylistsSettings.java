package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The settings screen's User Account entry: opens the playlists route, the device's accounts. */
public final class NavigateToPlaylistsSettings extends Lambda<Unit> implements Function0<Unit> {
    public NavigateToPlaylistsSettings(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        this.navController.navigate("playlists");
        return Unit.INSTANCE;
    }

    public final NavController navController;
}
