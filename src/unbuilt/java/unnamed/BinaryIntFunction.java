/*
 * A two-argument function, shared as INSTANCE with arity 2, that returns valueAt(index) of its
 * receiver.
 */
package unnamed;

public final class BinaryIntFunction extends Lambda implements TwoArgFunction {
    public static final BinaryIntFunction INSTANCE = new BinaryIntFunction(2);

    @Override
    public final Object invoke(Object receiver, Object index) {
        // The receiver must be an IndexedValues and the index a Number, otherwise these casts
        // throw ClassCastException.
        return ((IndexedValues) receiver).valueAt(((Number) index).intValue());
    }

    public BinaryIntFunction(int arity) {
        super(arity);
    }
}
