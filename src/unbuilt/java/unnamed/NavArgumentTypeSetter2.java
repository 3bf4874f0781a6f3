package unnamed;

public final class NavArgumentTypeSetter2 extends LambdaBase implements Func1 {
    /**
     * This is a shared instance with arity 1.
     */
    public static final NavArgumentTypeSetter2 INSTANCE = new NavArgumentTypeSetter2(1);

    @Override
    public final Object invoke(Object argument) {
        androidx.navigation.klgyny builder = (androidx.navigation.klgyny) argument;
        RuntimeChecks.checkNotNullParameter(builder, "$this$navArgument");
        // Sets the argument's type to RouteArgType.DEFAULT.
        RouteArgType type = RouteArgType.DEFAULT;
        androidx.navigation.vdb.ulov argumentBuilder = builder.ulov;
        // Throws NullPointerException here if the builder has no argument builder.
        argumentBuilder.getClass();
        argumentBuilder.ulov = (RouteArgType<Object>) (RouteArgType) type;
        return VoidResult.INSTANCE;
    }

    public NavArgumentTypeSetter2(int arity) {
        super(arity);
    }
}
