/*
 * A no-argument callback that pops the held controller's back stack once per call.
 */
package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The settings screen's Close: back to the screen that opened it. */
public final class NavigateToAccount extends Lambda<Unit> implements Function0<Unit> {
    public NavigateToAccount(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        // The Boolean popBackStack returns, false when nothing could be popped, is ignored.
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }

    public final NavController navController;
}
