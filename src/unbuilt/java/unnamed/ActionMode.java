/*
 * Abstract contextual action mode. Subclasses supply its menu, inflater, title, subtitle and
 * custom view, and they finish or invalidate the mode. The Callback interface is told when the
 * mode is created and prepared, when an item is clicked and when the mode is destroyed. The
 * create, prepare and click calls each return a boolean.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionMode {
   /**
    * Holds an arbitrary object that callers can attach to the mode; nothing in this class reads
    * it.
    */
   public Object tag;
   /**
    * Holds the stored hint flag; setTitleOptionalHint is abstract, so each subclass decides
    * whether to update it.
    */
   public boolean titleOptionalHint;

   public abstract void finish();

   public abstract androidx.appcompat.view.menu.lls getMenu();

   public abstract MenuInflater getMenuInflater();

   public abstract CharSequence getSubtitle();

   public abstract CharSequence getTitle();

   public abstract void invalidate();

   public abstract boolean isTitleOptional();

   public abstract void setCustomView(View customView);

   public abstract void setSubtitle(int resId);

   public abstract void setSubtitle(CharSequence subtitle);

   public abstract void setTitle(int resId);

   public abstract void setTitle(CharSequence title);

   public abstract void setTitleOptionalHint(boolean titleOptional);

   public abstract View getCustomView();

   public interface Callback {
      boolean onActionItemClicked(ActionMode mode, MenuItem item);

      boolean onCreateActionMode(ActionMode mode, androidx.appcompat.view.menu.lls menu);

      void onDestroyActionMode(ActionMode mode);

      boolean onPrepareActionMode(ActionMode mode, androidx.appcompat.view.menu.lls menu);
   }
}
