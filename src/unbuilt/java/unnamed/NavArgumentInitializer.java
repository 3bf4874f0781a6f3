package unnamed;

final public class NavArgumentInitializer extends ArityLambda implements SingleArgFunction {
    /**
     * One shared instance serves every call because it holds no state.
     */
    public static final NavArgumentInitializer navArgumentSetup = new NavArgumentInitializer(1);

    public NavArgumentInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.navigation.klgyny navArgument = (androidx.navigation.klgyny) obj;
        NullChecks.checkParameter(navArgument, "$this$navArgument");
        // Every argument configured here gets the DEFAULT type and nothing else.
        navArgument.ulov.ulov = (NavArgType) NavArgType.DEFAULT;
        return UnitResult.INSTANCE;
    }
}
