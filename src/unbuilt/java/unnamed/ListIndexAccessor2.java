/*
 * Wraps a list as a one-argument function that reads the element at the given index. It discards
 * the element and returns null.
 */
package unnamed;

import java.util.List;

public final class ListIndexAccessor2 extends Lambda implements Function1 {
    public final List $this_getOrNull;

    public ListIndexAccessor2(List list) {
        super(1);
        this.$this_getOrNull = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        // List.get throws IndexOutOfBoundsException for an index outside the list, so an invalid
        // index fails here and null is not returned.
        this.$this_getOrNull.get(index);
        return null;
    }
}
