package unnamed;

import androidx.navigation.NavController;

/** The dashboard's Movies entry: opens the movies route, as NavigateToMovies does. */
public final class NavigateToCategories extends NavigateToMovies {
    public NavigateToCategories(NavController navController) {
        super(navController);
    }
}
