package unnamed;

import androidx.navigation.NavController;

/** The series screen's click on a series: opens its detail route, as the dashboard's NavigateToSeries does. */
public final class NavigateToSeriesList extends NavigateToSeries {
    public NavigateToSeriesList(NavController navController) {
        super(navController);
    }
}
