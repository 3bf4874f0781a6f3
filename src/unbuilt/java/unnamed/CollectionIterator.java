/*
 * Tracks the iteration position over a ByteStringHelper against a bound fixed at construction.
 */
package unnamed;

public final class CollectionIterator extends ByteStringHelper.BaseIterator {
    public int index;
    public final ByteStringHelper owner;
    public final int size;

    public CollectionIterator(ByteStringHelper byteStringHelper) {
        this.owner = byteStringHelper;
        this.index = 0;
        // hasNext compares against this size, taken once here, not against the owner's current
        // size.
        this.size = byteStringHelper.size();
    }

    public final boolean hasNext() {
        return this.index < this.size;
    }
}
