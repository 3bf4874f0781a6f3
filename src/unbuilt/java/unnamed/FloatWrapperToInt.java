/*
 * Turns a FloatVector1D back into an int by a Java cast, which truncates toward zero: 2.9 gives 2
 * and -2.9 gives -2.
 */
package unnamed;

public final class FloatWrapperToInt extends ArityLambda implements OneArgFunction {
    public static final FloatWrapperToInt Instance = new FloatWrapperToInt(1);

    public FloatWrapperToInt(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        return (int) ((FloatVector1D) obj).value;
    }
}
