/*
 * Wraps a DpValue's raw float in a FloatVector1D so it can be treated as a one-component vector.
 */
package unnamed;

public final class DpToFloatWrapper extends ArityLambda implements OneArgFunction {
    public static final DpToFloatWrapper Instance = new DpToFloatWrapper(1);

    public DpToFloatWrapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        return new FloatVector1D(((DpValue) obj).value);
    }
}
