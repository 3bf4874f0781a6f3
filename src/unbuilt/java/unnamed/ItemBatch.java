/*
 * Holds an item count and an item array, and the constructor stores both unchecked.
 */
package unnamed;

public final class ItemBatch {
    public final int count;
    public final Item[] items;

    @Deprecated
    public ItemBatch(int count, Item[] items) {
        this.count = count;
        this.items = items;
    }
}
