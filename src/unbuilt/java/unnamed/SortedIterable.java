/*
 * Presents another collection in sorted order without changing it. Each call to iterator copies
 * the current elements into a new list, sorts the copy with the stored comparator, and iterates
 * over that copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class SortedIterable implements ObjectCollection<Object> {
    public final Comparator<Object> comparator;
    public final ObjectCollection<Object> source;

    public SortedIterable(ObjectCollection<Object> source, Comparator<Object> comparator) {
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public final Iterator<Object> iterator() {
        ObjectCollection<Object> objectCollection = this.source;
        Intrinsics.checkNotNullParameter(objectCollection, "<this>");
        // Because each call builds a fresh list, every iteration pays for a full copy and sort.
        // Changes made to the source after iterator returns are not seen by that iterator.
        ArrayList<Object> arrayList = new ArrayList<>();
        Iterator<Object> it = objectCollection.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        // The comparator alone decides the order.
        MutableCollections.sortWith(arrayList, this.comparator);
        return arrayList.iterator();
    }
}
