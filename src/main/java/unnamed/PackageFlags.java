/*
 * Supplies PackageManager.PackageInfoFlags built from zero, meaning no flags are set.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageFlags {
   public static PackageManager.PackageInfoFlags defaultFlags() {
      return PackageManager.PackageInfoFlags.of(0L);
   }
}
