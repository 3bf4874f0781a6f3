/*
 * Exposes the stored value as a flow and updates it through a transform, in suspending call form.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface DataStore<T> {
    Flow<T> getData();

    Object updateData(Function2<? super T, ? super Continuation2<? super T>, ? extends Object> transform,
            Continuation2<? super T> continuation);
}
