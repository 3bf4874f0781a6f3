package unnamed;

/** R8's outlined step of the data classes' hashCode: (acc + value's hash, 0 for null) * factor. */
public final class HashCodeUtils {
    public static int combine(Object value, int acc, int factor) {
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }
}
