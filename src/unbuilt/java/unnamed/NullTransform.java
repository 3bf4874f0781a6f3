/*
 * Single shared one-argument function that maps InputItem inputs to null.
 */
package unnamed;

public final class NullTransform extends Lambda implements Function1 {
    public static final NullTransform INSTANCE = new NullTransform(1);

    public NullTransform(int arity) {
        super(arity);
    }

    // Accepts an InputItem and always yields null.
    @Override
    public final Object invoke(Object input) {
        // The cast throws ClassCastException for inputs that are not InputItem, before null is
        // returned.
        InputItem it = (InputItem) input;
        return null;
    }
}
