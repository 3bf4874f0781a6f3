/*
 * One-argument Kotlin function that ignores its argument and returns Unit. It is shared through
 * instance.
 */
package unnamed;

public final class NoOpLambda extends Lambda implements Function1 {
    public static final NoOpLambda instance = new NoOpLambda(1);

    public NoOpLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
