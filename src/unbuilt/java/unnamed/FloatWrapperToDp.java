/*
 * Rebuilds a DpValue from the single float held in a FloatVector1D, the inverse of
 * DpToFloatWrapper.
 */
package unnamed;

public final class FloatWrapperToDp extends ArityLambda implements OneArgFunction {
    public static final FloatWrapperToDp Instance = new FloatWrapperToDp(1);

    public FloatWrapperToDp(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        return new DpValue(((FloatVector1D) obj).value);
    }
}
