/*
 * Runnable that dispatches on kind. Kind 0 passes the target, cast to DefaultTimeBar, to a static
 * action; any other value passes it, cast to an AsyncQueue delayed task, to another.
 */
package unnamed;

import androidx.media3.ui.DefaultTimeBar;

import com.google.firebase.firestore.util.AsyncQueue;

public final class TaskRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public TaskRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         DefaultTimeBar.vdb((DefaultTimeBar)this.target);
         break;
      default:
         AsyncQueue.DelayedTask.ulov((AsyncQueue.DelayedTask)this.target);
      }

   }
}
