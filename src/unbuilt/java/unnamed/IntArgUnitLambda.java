/*
 * A shared one-argument function that unboxes an int from a BoxedInt, discards it, and returns
 * Unit.
 */
package unnamed;

public final class IntArgUnitLambda extends Lambda implements Function1 {
    public static final IntArgUnitLambda INSTANCE = new IntArgUnitLambda(1);

    public IntArgUnitLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-BoxedInt argument still makes this cast throw.
        int value = ((BoxedInt) obj).value;
        return Unit.INSTANCE;
    }
}
