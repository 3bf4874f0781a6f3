/*
 * One-argument function that appends each received item to the MutableVector given at construction
 * and always returns TRUE, so every item is reported as accepted.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

public final class VectorAdder extends Lambda implements Function1 {
    public final MutableVector<androidx.compose.ui.vdok.vdb> items;

    public VectorAdder(MutableVector<androidx.compose.ui.vdok.vdb> mutableVector) {
        super(1);
        this.items = mutableVector;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.vdok.vdb item = (androidx.compose.ui.vdok.vdb) obj;
        MutableVector<androidx.compose.ui.vdok.vdb> mutableVector = this.items;
        // Duplicates are appended again.
        mutableVector.add(item);
        return Boolean.TRUE;
    }
}
