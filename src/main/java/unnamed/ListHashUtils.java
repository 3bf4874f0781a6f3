package unnamed;

import java.util.List;

/** R8's outlined step of the data classes' hashCode for a list field: (acc + list's hash) * factor. */
public final class ListHashUtils {
    public static int combine(List<?> list, int acc, int factor) {
        return (acc + list.hashCode()) * factor;
    }
}
