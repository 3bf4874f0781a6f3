/*
 * Holds an immutable vector image (sizes, viewport, tint, mirroring and an sh3 group tree) plus a
 * builder that assembles it. Builder keeps a stack of Group objects whose bottom entry is the
 * root, and addPath adds paths to the top group. build folds any nested groups into their parents
 * as sh3, wraps the root the same way and constructs the ImageVector. A builder is single use, so
 * after build both addPath and build throw IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Immutable;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

@Immutable
public final class ImageVector {
   public static final ImageVector.Lock lock = new ImageVector.Lock();
   /**
    * Next id to hand out. It is read and incremented under lock, so concurrent constructions never
    * share an id; ids start at 0.
    */
   public static int nextId;
   public final String name;
   public final float defaultWidth;
   public final float defaultHeight;
   public final float viewportWidth;
   public final float viewportHeight;
   public final sh3 root;
   public final long tintColor;
   public final int tintBlendMode;
   public final boolean autoMirror;
   /**
    * Identity of this instance. It plays no part in equals or hashCode, so vectors with equal
    * content compare equal despite different ids.
    */
   public final int imageId;

   public ImageVector(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, sh3 root, long tintColor, int tintBlendMode, boolean autoMirror) {
      int id;
      synchronized (lock) {
         id = nextId++;
      }
      this.name = name;
      this.defaultWidth = defaultWidth;
      this.defaultHeight = defaultHeight;
      this.viewportWidth = viewportWidth;
      this.viewportHeight = viewportHeight;
      this.root = root;
      this.tintColor = tintColor;
      this.tintBlendMode = tintBlendMode;
      this.autoMirror = autoMirror;
      this.imageId = id;
   }

   /**
    * Compares content and stops at the first difference: name and root through oz0.ulov, default
    * sizes through y10.dwc, viewport sizes with plain float ==, tint through qd.vdok, blend mode
    * through o5.ulov, then autoMirror.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ImageVector)) {
         return false;
      }
      ImageVector that = (ImageVector) other;
      if (!oz0.ulov(this.name, that.name)) {
         return false;
      }
      if (!y10.dwc(this.defaultWidth, that.defaultWidth)) {
         return false;
      }
      if (!y10.dwc(this.defaultHeight, that.defaultHeight)) {
         return false;
      }
      if (this.viewportWidth == that.viewportWidth && this.viewportHeight == that.viewportHeight) {
         if (!oz0.ulov(this.root, that.root)) {
            return false;
         }
         if (!qd.vdok(this.tintColor, that.tintColor)) {
            return false;
         }
         if (!o5.ulov(this.tintBlendMode, that.tintBlendMode)) {
            return false;
         }
         return this.autoMirror == that.autoMirror;
      }
      return false;
   }

   /**
    * Folds the same fields as equals in the same order, passing 31 to each helper and leaving
    * imageId out; autoMirror adds 1231 for true and 1237 for false, as Boolean.hashCode does.
    */
   @Override
   public final int hashCode() {
      int hash = this.name.hashCode() * 31;
      hash = cx.ulov(this.defaultWidth, hash, 31);
      hash = cx.ulov(this.defaultHeight, hash, 31);
      hash = cx.ulov(this.viewportWidth, hash, 31);
      hash = cx.ulov(this.viewportHeight, hash, 31);
      hash = (this.root.hashCode() + hash) * 31;
      int ignored = qd.ptrflnk;
      return (q7.ulov(this.tintColor, hash, 31) + this.tintBlendMode) * 31 + (this.autoMirror ? 1231 : 1237);
   }

   /**
    * Collects image properties and a stack of groups; one instance yields one image.
    */
   @StabilityInferred(
      parameters = 0
   )
   public static final class Builder {
      /**
       * Set by build; once true, ensureNotConsumed rejects every further addPath or build.
       */
      public boolean isConsumed;
      public final String name;
      public final float defaultWidth;
      public final float defaultHeight;
      public final float viewportWidth;
      public final float viewportHeight;
      public final long tintColor;
      public final int tintBlendMode;
      public final boolean autoMirror;
      /**
       * Open groups with the innermost last; index 0 always holds currentGroup, which build never
       * pops.
       */
      public final ArrayList<ImageVector.Builder.Group> groupStack;
      /**
       * The root group, fixed at construction; build turns it into the image's root sh3.
       */
      public final ImageVector.Builder.Group currentGroup;

      // Bits in defaults select the default name, tint color, blend mode and mirroring.
      public Builder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaults) {
         // Example: defaults = 1 | 32 gives name "" and tint qd.dwc while the caller's blend mode
         // and autoMirror are kept; adding 64 would force blend mode 5, and adding 128 would force
         // autoMirror false.
         if ((defaults & 32) != 0) {
            tintColor = qd.dwc;
         }

         if ((defaults & 1) != 0) {
            name = "";
         }

         if ((defaults & 64) != 0) {
            tintBlendMode = 5;
         }

         if ((defaults & 128) != 0) {
            autoMirror = false;
         }

         this.name = name;
         this.defaultWidth = defaultWidth;
         this.defaultHeight = defaultHeight;
         this.viewportWidth = viewportWidth;
         this.viewportHeight = viewportHeight;
         this.tintColor = tintColor;
         this.tintBlendMode = tintBlendMode;
         this.autoMirror = autoMirror;
         this.groupStack = new ArrayList<>();
         // Mask 1023 sets all ten default bits, so the root gets name "", no rotation, scale 1, no
         // translation, w60.dwc as clip data and a fresh empty path list.
         this.currentGroup = new ImageVector.Builder.Group((String)null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, (List)null, 1023);
         ArrayList<ImageVector.Builder.Group> stack = this.groupStack;
         ImageVector.Builder.Group root = this.currentGroup;
         stack.add(root);
      }

      // Adds a filled path with default stroke and trim settings to the innermost group.
      public static void addPath(Builder builder, ArrayList pathData, hx2 fill) {
         builder.ensureNotConsumed();
         ArrayList<ImageVector.Builder.Group> stack = builder.groupStack;
         // The top of the stack is the innermost open group; when only the root is present, the
         // path goes straight into the root.
         stack.get(stack.size() - 1).paths.add(new xh3("", pathData, 0, fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 0.0F, 1.0F, 0.0F));
      }

      /**
       * Guard called by addPath and at each step of build; it throws once isConsumed is set.
       */
      public final void ensureNotConsumed() {
         if (this.isConsumed) {
            String message = "ImageVector.Builder is single use, create a new instance to create a new ImageVector";
            throw new IllegalStateException(message.toString());
         }
      }

      /**
       * Example: with stack [root, A, B], B is popped and added as an sh3 to A's paths, then A,
       * now holding B, is added to root's paths; the root becomes the image's group.
       */
      public final ImageVector build() {
         this.ensureNotConsumed();

         // Fold nested groups into their parents until only the root group remains.
         while(this.groupStack.size() > 1) {
            this.ensureNotConsumed();
            int lastIndex = this.groupStack.size() - 1;
            ArrayList<ImageVector.Builder.Group> stack = this.groupStack;
            int parentIndex = this.groupStack.size() - 2;
            ImageVector.Builder.Group group = stack.remove(lastIndex);
            List<uh3> parentPaths = this.groupStack.get(parentIndex).paths;
            // sh3 goes into a list of uh3, so a finished group sits among its parent's paths like
            // a path.
            parentPaths.add(new sh3(group.name, group.rotate, group.pivotX, group.pivotY, group.scaleX, group.scaleY, group.translationX, group.translationY, group.clipPathData, group.paths));
         }

         String imageName = this.name;
         float width = this.defaultWidth;
         float height = this.defaultHeight;
         float viewWidth = this.viewportWidth;
         float viewHeight = this.viewportHeight;
         ImageVector.Builder.Group root = this.currentGroup;
         String groupName = root.name;
         float rotate = root.rotate;
         float pivotX = root.pivotX;
         float pivotY = root.pivotY;
         float scaleX = root.scaleX;
         float scaleY = root.scaleY;
         float translationX = root.translationX;
         float translationY = root.translationY;
         List clipPathData = root.clipPathData;
         List<uh3> paths = root.paths;
         sh3 rootGroup = new sh3(groupName, rotate, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, paths);
         ImageVector image = new ImageVector(imageName, width, height, viewWidth, viewHeight, rootGroup, this.tintColor, this.tintBlendMode, this.autoMirror);
         this.isConsumed = true;
         return image;
      }

      /**
       * One open group: its transform, its clip data and the paths added while it sits on the
       * stack.
       */
      public static final class Group {
         public final String name;
         public final float rotate;
         public final float pivotX;
         public final float pivotY;
         public final float scaleX;
         public final float scaleY;
         public final float translationX;
         public final float translationY;
         public final List<? extends g22> clipPathData;
         public final List<uh3> paths;

         public Group() {
            this(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 1023);
         }

         // Bits in defaults select the default value of each parameter.
         public Group(String name, float rotate, float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, List clipPathData, int defaults) {
            // Bit 1 sets name to ""; bits 2, 4, 8, 64 and 128 zero rotate, pivotX, pivotY,
            // translationX and translationY; bits 16 and 32 set the scales to 1; bit 256 sets clip
            // data to w60.dwc. Example: mask 48 keeps every other argument.
            if ((defaults & 1) != 0) {
               name = "";
            }

            if ((defaults & 2) != 0) {
               rotate = 0.0F;
            }

            if ((defaults & 4) != 0) {
               pivotX = 0.0F;
            }

            if ((defaults & 8) != 0) {
               pivotY = 0.0F;
            }

            if ((defaults & 16) != 0) {
               scaleX = 1.0F;
            }

            if ((defaults & 32) != 0) {
               scaleY = 1.0F;
            }

            if ((defaults & 64) != 0) {
               translationX = 0.0F;
            }

            if ((defaults & 128) != 0) {
               translationY = 0.0F;
            }

            if ((defaults & 256) != 0) {
               int ignored = th3.ulov;
               clipPathData = w60.dwc;
            }

            // No path list comes from the caller; bit 512 gives each group its own fresh
            // ArrayList.
            ArrayList paths = (defaults & 512) != 0 ? new ArrayList<>() : null;
            this.name = name;
            this.rotate = rotate;
            this.pivotX = pivotX;
            this.pivotY = pivotY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.translationX = translationX;
            this.translationY = translationY;
            this.clipPathData = clipPathData;
            this.paths = paths;
         }
      }
   }

   public static final class Lock {
   }
}
