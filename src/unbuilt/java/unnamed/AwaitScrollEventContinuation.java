/*
 * Continuation state for a suspended awaitScrollEvent call, holding a label, the resumed result
 * and a PointerEventReceiver scope.
 */
package unnamed;

@SuspendDebugInfo(c = "androidx.compose.foundation.gestures.ScrollableKt", f = "Scrollable.kt", l = 701, m = "awaitScrollEvent")
public final class AwaitScrollEventContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public PointerEventReceiver scope;

    // Not meant to be used; always throws.
    public AwaitScrollEventContinuation() {
        super(null);
        throw null;
    }

    public AwaitScrollEventContinuation(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // This sets the sign bit of label and keeps its lower bits, then calls the gestures
        // function with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return androidx.compose.foundation.gestures.ulov.ulov(null, this);
    }
}
