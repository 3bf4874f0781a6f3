package unnamed;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The movie detail screen's back action: leaves "vod/{vodId}" for the screen before it. */
public final class NavigateToVodDetail extends Lambda implements Function0 {
    public final NavController navController;

    public NavigateToVodDetail(NavController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
}
