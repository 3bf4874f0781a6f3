package unnamed;

public final class VodPlayNavigation extends Lambda implements Function1 {
    public final ActionTarget navController;

    public VodPlayNavigation(ActionTarget navController) {
        super(1);
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object index) {
        int intValue = ((Number) index).intValue();
        ActionTarget navController = this.navController;
        // navController must be non-null, or this throws. For example, index 42 navigates to
        // "vod/play/42".
        Intrinsics.checkNotNullParameter(navController, "<this>");
        androidx.navigation.obltqeai.jvegm(navController, "vod/play/" + intValue, null, 6);
        return Unit.INSTANCE;
    }
}
