/*
 * Wraps any Number in a FloatVector1D via floatValue, so a Double or Long may lose precision on
 * the way.
 */
package unnamed;

public final class NumberToFloatWrapper extends ArityLambda implements OneArgFunction {
    public static final NumberToFloatWrapper Instance = new NumberToFloatWrapper(1);

    public NumberToFloatWrapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        return new FloatVector1D(((Number) obj).floatValue());
    }
}
