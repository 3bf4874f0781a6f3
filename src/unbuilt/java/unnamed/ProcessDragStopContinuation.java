/*
 * Holds the state for a draggable node's suspending processDragStop, keeping the velocity event,
 * coroutine scope and node across its suspension points. Each resume records the result, sets
 * label's sign bit, and calls processDragStop again with null arguments and this continuation.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "androidx.compose.foundation.gestures.AbstractDraggableNode",
   f = "Draggable.kt",
   l = {546, 549},
   m = "processDragStop"
)
public final class ProcessDragStopContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AbstractDraggableNode node;
   public DragEvents.Velocity savedEvent;
   public CoroutineScope savedScope;
   public AbstractDraggableNode savedNode;

   public ProcessDragStopContinuation(AbstractDraggableNode node, Continuation<? super ProcessDragStopContinuation> completion) {
      super((Continuation)completion);
      this.node = node;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AbstractDraggableNode.processDragStop(this.node, null, null, this);
   }
}
