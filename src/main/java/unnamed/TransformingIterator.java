/*
 * Iterator adapter over another iterator: hasNext and remove forward to the delegate, and next
 * pulls the delegate's element and returns transform's result for it.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator<F, T> implements Iterator<T> {
    public TransformingIterator(Iterator<? extends F> delegate) {
        // Calling getClass throws NullPointerException on a null delegate, so construction fails
        // early.
        delegate.getClass();
        this.delegate = delegate;
    }

    public abstract T transform(F from);

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final T next() {
        F from = delegate.next();
        return transform(from);
    }

    @Override
    public final void remove() {
        // This removes from the delegate's underlying source, under whatever rules the delegate
        // enforces.
        delegate.remove();
    }

    public final Iterator<? extends F> delegate;
}
