/*
 * Adapts an ObjectList to Java's Iterable by handing iterator() to the wrapped collection, so it
 * works in for-each loops.
 */
package unnamed;

import java.util.Iterator;

final public class WrappedIterable implements Iterable<Object>, TaggedIterable {

    public final ObjectCollection source;

    public WrappedIterable(ObjectList objectList) {
        this.source = objectList;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.source.iterator();
    }

}
