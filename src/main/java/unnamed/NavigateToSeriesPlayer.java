package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The series player's back: returns to the screen it was opened from. */
public final class NavigateToSeriesPlayer extends Lambda implements Function0 {
    public NavigateToSeriesPlayer(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }

    public final NavController navController;
}
