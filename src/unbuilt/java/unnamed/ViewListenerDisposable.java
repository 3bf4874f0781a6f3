/*
 * Reference-counted disposal shared through a holder. Each dispose lowers the holder's count, and
 * the call that brings it to zero clears the view's listeners and removes the holder's
 * attach-state listener.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.WeakHashMap;

public final class ViewListenerDisposable implements DisposableEffectResult {
   public final ViewHolderRef holder;
   public final View view;

   public ViewListenerDisposable(ViewHolderRef holder, View view) {
      this.holder = holder;
      this.view = view;
   }

   @Override
   public final void dispose() {
      ViewHolderRef holder = this.holder;
      // Only the call that reaches exactly zero detaches anything; any later call makes the count
      // negative and does nothing else.
      int remaining = holder.refCount - 1;
      holder.refCount = remaining;
      if (remaining == 0) {
         WeakHashMap<View, ViewTag> tags = ViewCompatHelper.tagMap;
         ViewCompatHelper.impl.setListener(this.view, null);
         ViewCompatHelper.setViewListener(this.view, null);
         this.view.removeOnAttachStateChangeListener(holder.attachListener);
      }

   }
}
