/*
 * Function object that ignores its argument and returns a PackedInts built from OffsetKt.of(0, 0).
 */
package unnamed;

public final class ZeroOffsetLambda extends Lambda implements Function1 {
    public static final ZeroOffsetLambda instance = new ZeroOffsetLambda(1);

    public ZeroOffsetLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new PackedInts is created on every call.
        return new PackedInts(OffsetKt.of(0, 0));
    }
}
