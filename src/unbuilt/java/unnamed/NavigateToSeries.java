package unnamed;

public final class NavigateToSeries extends LambdaBase implements Func1 {
    public NavigateToSeries(AppNavController navController) {
        super(1);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object seriesId) {
        int id = ((Number) seriesId).intValue();
        AppNavController navController = this.navController;
        RuntimeChecks.checkNotNullParameter(navController, "<this>");
        androidx.navigation.obltqeai.jvegm(navController, "series/" + id, null, 6);
        return VoidResult.INSTANCE;
    }

    public final AppNavController navController;
}
