package unnamed;

import java.util.List;

/**
 * Takes an integer index, looks up the item in the backing [List], and
 * returns the result of [transform] applied to it.
 */
public final class ListItemMapper extends Lambda implements Function1 {

    public final Function1 transform;
    public final List items;

    public ListItemMapper(List items, ItemTransform transform) {
        super(1);
        this.transform = transform;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        // index must be a Number, and fractions are truncated. Positions outside the list throw
        // IndexOutOfBoundsException from List.get.
        int position = ((Number) index).intValue();
        Object obj = items.get(position);
        return transform.invoke(obj);
    }
}
