/*
 * A RippleDrawable that gets a ColorDrawable mask only when bounded and gets no mask otherwise.
 * isProjected returns false except while an unbounded instance is inside getDirtyBounds.
 * RadiusSetter forwards a radius to RippleDrawable.setRadius through one shared instance.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import java.lang.reflect.Method;

public final class BoundedRippleDrawable extends RippleDrawable {
   public Integer cachedRadius;
   public ColorPalette state;
   public static Method setRadiusMethod;
   public final boolean bounded;
   public static boolean supported;
   public boolean projected;

   public BoundedRippleDrawable(boolean bounded) {
      super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
      this.bounded = bounded;
   }

   @Override
   public final Rect getDirtyBounds() {
      // Unbounded ripples report themselves as projected while the dirty bounds are computed.
      if(!this.bounded) {
         this.projected = true;
      }

      Rect dirtyBounds = super.getDirtyBounds();
      // Cleared after the superclass call so isProjected reads false again everywhere else.
      this.projected = false;
      return dirtyBounds;
   }

   @Override
   public final boolean isProjected() {
      return this.projected;
   }

   public static final class RadiusSetter {
      public static final RadiusSetter INSTANCE = new RadiusSetter();

      public final void setRadius(RippleDrawable drawable, int radius) {
         drawable.setRadius(radius);
      }
   }
}
