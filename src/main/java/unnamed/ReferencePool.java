/*
 * Holds a growable vector of references next to a reference queue; the vector is backed at first
 * by a 16-slot array with size 0, and callers work on both public fields directly.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.internal.StabilityInferred;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

@StabilityInferred(parameters = 0)
public final class ReferencePool<T> {
    public final MutableVector<Reference<T>> references = new MutableVector<>(new Reference[16], 0);
    public final ReferenceQueue<T> queue = new ReferenceQueue<>();
}
