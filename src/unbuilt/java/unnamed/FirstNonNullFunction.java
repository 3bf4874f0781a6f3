/*
 * Two-argument function that returns its first argument unless it is null, and the second
 * otherwise; the shared instance is built with arity 2.
 */
package unnamed;

public final class FirstNonNullFunction extends Lambda<Object> implements TwoArgFunction<Object, Object, Object> {
    public static final FirstNonNullFunction firstNonNull = new FirstNonNullFunction(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return obj == null ? obj2 : obj;
    }

    public FirstNonNullFunction(int i) {
        super(i);
    }
}
