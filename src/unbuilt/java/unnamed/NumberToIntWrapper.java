/*
 * Wraps a Number's intValue in a FloatVector1D, so a Double 2.7 is stored as 2.
 */
package unnamed;

public final class NumberToIntWrapper extends ArityLambda implements OneArgFunction {
    public static final NumberToIntWrapper Instance = new NumberToIntWrapper(1);

    public NumberToIntWrapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        return new FloatVector1D(((Number) obj).intValue());
    }
}
