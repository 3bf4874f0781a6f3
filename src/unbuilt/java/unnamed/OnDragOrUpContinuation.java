/*
 * Saved state for suspending onDragOrUp, holding the pointer handles, callbacks and resume result
 * between suspensions.
 */
package unnamed;

@DebugMetadata(c = "androidx.compose.foundation.gestures.DraggableKt", f = "Draggable.kt", l = {689}, m = "onDragOrUp-Axegvzg")
public final class OnDragOrUpContinuation extends ContinuationImpl {
    public PointerHandle downHandle;
    public Function1 dragBlock;
    public int label;
    public PointerHandle moveHandle;
    public PointerState pointerState;
    public Object result;
    public Function1 upBlock;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label so onDragOrUp treats this object as a resumed call
        // rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return DraggableSupport.onDragOrUp(null, null, 0L, null, this);
    }

    public OnDragOrUpContinuation() {
        super(null);
        // Throws NullPointerException after super runs, so only the completion constructor yields
        // an instance.
        throw null;
    }

    public OnDragOrUpContinuation(Continuation2 completion) {
        super(completion);
    }
}
