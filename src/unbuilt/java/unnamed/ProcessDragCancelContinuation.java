/*
 * Saved state for resuming the suspend function DraggableNode.processDragCancel: label records
 * where to continue and result carries the value passed in on resumption.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "androidx.compose.foundation.gestures.AbstractDraggableNode", f = "Draggable.kt", l = {554, 557}, m = "processDragCancel")
public final class ProcessDragCancelContinuation extends ContinuationImpl {
    public DraggableNode node;
    public Object result;
    public int label;
    public final DraggableNode owner;
    public CoroutineScope scope;

    public ProcessDragCancelContinuation(DraggableNode draggableNode, Continuation<? super ProcessDragCancelContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = draggableNode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this object as resuming, so processDragCancel can
        // recognise the call as a continuation rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return DraggableNode.processDragCancel(this.owner, this, null);
    }
}
