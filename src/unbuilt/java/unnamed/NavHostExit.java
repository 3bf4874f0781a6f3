package unnamed;

/**
 * Builds the exit transition from the same spring spec as enter.
 */
public final class NavHostExit extends LambdaBase implements Func1 {
    public static final NavHostExit INSTANCE = new NavHostExit(1);

    @Override
    public final Object invoke(Object obj) {
        ParamChecks.checkParameter((TransitionScope) obj, "$this$NavHost");
        // Uses the same spec as NavHostPopExit, so forward and back exits match.
        return androidx.compose.animation.ulov.ptrflnk(AnimationSpecs.spring(120, 0, null, 6), 2);
    }

    public NavHostExit(int arity) {
        super(arity);
    }
}
