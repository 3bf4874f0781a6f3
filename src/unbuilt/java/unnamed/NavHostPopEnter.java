package unnamed;

/**
 * Transition used when a screen reappears after popping the back stack.
 */
public final class NavHostPopEnter extends LambdaBase implements Func1 {
    public static final NavHostPopEnter INSTANCE = new NavHostPopEnter(1);

    @Override
    public final Object invoke(Object obj) {
        ParamChecks.checkParameter((TransitionScope) obj, "$this$NavHost");
        // Identical to NavHostEnter, so returning screens animate exactly like newly opened ones.
        return androidx.compose.animation.ulov.dwc(AnimationSpecs.spring(120, 0, null, 6), 2);
    }

    public NavHostPopEnter(int arity) {
        super(arity);
    }
}
