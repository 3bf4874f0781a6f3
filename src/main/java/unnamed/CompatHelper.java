/*
 * Thin static wrappers: one returns the platform's grant result for the READ_MEDIA_IMAGES
 * permission on an activity, the other sets a StaticLayout builder's break strategy.
 */
package unnamed;

import android.app.Activity;
import android.text.StaticLayout;

/** Small wrappers around platform calls. */
public final class CompatHelper {

    public static int checkReadMediaImagesPermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
    }

    public static void applyBreakStrategy(StaticLayout.Builder builder, int breakStrategy) {
        builder.setBreakStrategy(breakStrategy);
    }
}
