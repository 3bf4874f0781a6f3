package unnamed;

public final class NavigateToVodLambda extends Lambda implements Function1 {
    public final ActionTarget navController;

    public NavigateToVodLambda(ActionTarget navController) {
        super(1);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        ActionTarget navController = this.navController;
        // The controller must not be null, or checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(navController, "<this>");
        // The route is built from the id, so 42 navigates to "vod/42".
        androidx.navigation.obltqeai.jvegm(navController, "vod/" + intValue, null, 6);
        return Unit.INSTANCE;
    }
}
