package unnamed;

import java.util.Iterator;

/**
 * Sequence backed by a builder [block]; each call to [iterator] walks the values
 * the block yields.
 */
public final class ObjectIterable implements ObjectCollection<Object> {

    /** Builder block that yields the values. */
    public final TwoArgFunction block;

    public ObjectIterable(TwoArgFunction block) {
        this.block = block;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call starts a fresh iterator over block, so the values can be walked more than
        // once.
        return SequenceKt.iterator(this.block);
    }
}
