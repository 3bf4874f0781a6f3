package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

/** Calls the Kotlin route classes' Content with the composer the nav host hands in. */
public final class RouteContents {
    public static void dashboard(DashboardNavigation navigation, NavBackStackEntry entry, Composer composer) {
        navigation.Content(entry, composer, 0);
    }
}
