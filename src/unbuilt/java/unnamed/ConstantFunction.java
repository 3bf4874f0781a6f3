/*
 * A one-argument function that returns the held value for any index. The index is still cast to
 * Number, so a non-number argument throws.
 */
package unnamed;

public final class ConstantFunction extends Lambda implements Function1 {
    public final Object value;

    public ConstantFunction(Object value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object index) {
        ((Number) index).intValue();
        return this.value;
    }
}
