package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The live player's way out (the OK of a channel that fails): back to the screen that opened it. */
public final class NavigateToStream extends Lambda<Unit> implements Function0<Unit> {
    public final NavController navController;

    public NavigateToStream(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
}
