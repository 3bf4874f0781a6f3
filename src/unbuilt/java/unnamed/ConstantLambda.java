/*
 * One-argument function that returns the value captured at construction, whatever index it gets.
 */
package unnamed;

public final class ConstantLambda extends Lambda implements Function1 {
    public final Object value;

    public ConstantLambda(Object value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(Object index) {
        // The argument must still be a Number, or the cast throws.
        int i = ((Number) index).intValue();
        Object result = this.value;
        return result;
    }
}
