/*
 * Holds the suspended state of verticalDrag between resumptions: the pointer scope, two
 * PointerInputChange values, a Function1 and the resume label. invokeSuspend stores the result,
 * sets the sign bit of label to mark a resumed call, and re-enters verticalDrag with this
 * continuation.
 */
package unnamed;

@DebugMetadata(c = "androidx.compose.foundation.gestures.DragGestureDetectorKt", f = "DragGestureDetector.kt", l = {884}, m = "verticalDrag-jO51t88")
public final class VerticalDragContinuation extends ContinuationImpl {

    public Object result;

    public AwaitPointerEventScope scope;
    public PointerInputChange startPoint;
    public PointerInputChange lastPoint;
    public Function1 owner;
    public int label;

    public VerticalDragContinuation() {
        super(null);
        throw null;
    }

    public VerticalDragContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;

        return DragGestureDetectorKt.verticalDrag(null, 0L, null, this);
    }
}
