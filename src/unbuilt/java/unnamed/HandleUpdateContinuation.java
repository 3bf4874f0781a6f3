/*
 * Holds the state for the suspending handleUpdate of a single-process data store, keeping a value,
 * a deferred and the store across its suspension points. invokeSuspend records the resumed result,
 * sets label's sign bit, and calls handleUpdate again with this continuation.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

@DebugMetadata(
   c = "androidx.datastore.core.SingleProcessDataStore",
   f = "SingleProcessDataStore.kt",
   l = {276, 281, 284},
   m = "handleUpdate"
)
public final class HandleUpdateContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SingleProcessDataStore<Object> dataStore;
   public Object savedValue;
   public CompletableDeferred savedDeferred;
   public SingleProcessDataStore savedStore;

   public HandleUpdateContinuation(SingleProcessDataStore<Object> dataStore, Continuation<? super HandleUpdateContinuation> completion) {
      super((Continuation)completion);
      this.dataStore = dataStore;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, so handleUpdate can tell this object apart from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return SingleProcessDataStore.handleUpdate(this.dataStore, null, this);
   }
}
