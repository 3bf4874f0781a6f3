/*
 * Live view of the elements in both of two sets. It stores no copy and answers each query against
 * the backing sets, so later changes to either set show through.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class IntersectionView extends SetUtils.ViewBase<Object> {
    public final Set left;
    public final Set right;

    public IntersectionView(SourceSet set1, Set set2) {
        this.left = set1;
        this.right = set2;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.left.contains(obj) && this.right.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        return this.left.containsAll(collection) && this.right.containsAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        // The view is empty exactly when the two sets share no element, so this check never
        // counts.
        return Collections.disjoint(this.right, this.left);
    }

    @Override
    public final Iterator<Object> iterator() {
        return new IntersectionIterator(this);
    }

    @Override
    public final int size() {
        // Each call walks the whole left set and checks membership in right; e.g. left {1,2,3} and
        // right {2,3,4} give 2.
        int count = 0;
        for (Object element : this.left) {
            if (this.right.contains(element)) {
                count++;
            }
        }
        return count;
    }
}
