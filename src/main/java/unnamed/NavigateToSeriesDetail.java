package unnamed;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** The series detail screen's episode click: opens the series player on that episode. */
public final class NavigateToSeriesDetail extends Lambda implements Function2 {
    public NavigateToSeriesDetail(NavController navController) {
        super(2);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object seriesId, Object episodeId) {
        this.navController.navigate("series/play/" + seriesId + "/" + episodeId);
        return Unit.INSTANCE;
    }

    public final NavController navController;
}
