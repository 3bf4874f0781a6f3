/*
 * Suspension state for the processDragStart routine of the annotated draggable node; its fields
 * carry the node, scope, start event and drag-start state between calls. invokeSuspend stores the
 * resumed value, sets the sign bit of label and calls lcm.wst again with this object as its
 * continuation.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

@tq(
   c = "androidx.compose.foundation.gestures.AbstractDraggableNode",
   f = "Draggable.kt",
   l = {536, 539, 541},
   m = "processDragStart"
)
public final class ProcessDragStartContinuation extends hm {
   public lcm draggableNode;
   public int label;
   public Object result;
   public final lcm outer;
   public CoroutineScope scope;
   public m20.klgyny startEvent;
   public y20 dragStartState;

   public ProcessDragStartContinuation(lcm outer, bm<? super ProcessDragStartContinuation> completion) {
      super((bm)completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return lcm.wst(this.outer, (m20.klgyny)null, (y20)null, this);
   }
}
