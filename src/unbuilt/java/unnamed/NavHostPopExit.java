package unnamed;

/**
 * Transition used when a screen leaves because the back stack was popped.
 */
public final class NavHostPopExit extends LambdaBase implements Func1 {
    public static final NavHostPopExit INSTANCE = new NavHostPopExit(1);

    @Override
    public final Object invoke(Object obj) {
        ParamChecks.checkParameter((TransitionScope) obj, "$this$NavHost");
        // Identical to NavHostExit, so popped screens leave the same way.
        return androidx.compose.animation.ulov.ptrflnk(AnimationSpecs.spring(120, 0, null, 6), 2);
    }

    public NavHostPopExit(int arity) {
        super(arity);
    }
}
