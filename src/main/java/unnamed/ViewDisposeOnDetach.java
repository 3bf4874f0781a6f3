/*
 * Ties a Compose Recomposer to a View's window attachment. Attaching does nothing, while the first
 * detach unregisters this listener and then cancels the recomposer, so later re-attachments never
 * reach it.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Recomposer;

public final class ViewDisposeOnDetach implements View.OnAttachStateChangeListener {
   public final View view;
   public final Recomposer recomposer;

   public ViewDisposeOnDetach(View view, Recomposer recomposer) {
      this.view = view;
      this.recomposer = recomposer;
   }

   @Override
   public final void onViewAttachedToWindow(View v) {
   }

   @Override
   public final void onViewDetachedFromWindow(View v) {
      this.view.removeOnAttachStateChangeListener(this);
      recomposer.cancel();
   }
}
