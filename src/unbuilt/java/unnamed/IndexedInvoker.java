/*
 * Shared three-argument function returning the IndexedLookup value at the third argument's index;
 * the middle argument is cast and read but its value is discarded.
 */
package unnamed;

public final class IndexedInvoker extends Lambda implements Function3 {
    public static final IndexedInvoker INSTANCE = new IndexedInvoker(3);

    public IndexedInvoker(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object lookup, Object ignored, Object index) {
        IndexedLookup indexedLookup = (IndexedLookup) lookup;
        ((Number) ignored).intValue();
        return indexedLookup.valueAt(((Number) index).intValue());
    }
}
