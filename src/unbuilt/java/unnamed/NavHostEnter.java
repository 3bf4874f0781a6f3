package unnamed;

/**
 * Builds the enter transition, an animation from a spring spec.
 */
public final class NavHostEnter extends LambdaBase implements Func1 {
    public static final NavHostEnter INSTANCE = new NavHostEnter(1);

    @Override
    public final Object invoke(Object obj) {
        ParamChecks.checkParameter((TransitionScope) obj, "$this$NavHost");
        // Uses the same spec as NavHostPopEnter, so forward and back entries animate alike.
        return androidx.compose.animation.ulov.dwc(AnimationSpecs.spring(120, 0, null, 6), 2);
    }

    public NavHostEnter(int arity) {
        super(arity);
    }
}
