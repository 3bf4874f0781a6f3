/*
 * Returns the float inside a FloatVector1D, boxed as a Float for the generic function interface.
 */
package unnamed;

public final class FloatWrapperToFloat extends ArityLambda implements OneArgFunction {
    public static final FloatWrapperToFloat Instance = new FloatWrapperToFloat(1);

    public FloatWrapperToFloat(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FloatVector1D) obj).value;
    }
}
