/*
 * Abstract ReflectiveField subclass that passes all five constructor arguments through unchanged.
 */
package unnamed;

public abstract class ReflectiveFieldBase extends ReflectiveField {
    public ReflectiveFieldBase(Object receiver, Class<?> declaringClass, String fieldName, String fieldType, int numArguments) {
        super(receiver, declaringClass, fieldName, fieldType, numArguments);
    }
}
