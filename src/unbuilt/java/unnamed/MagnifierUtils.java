/*
 * Defines a bn2 key named "MagnifierPositionInRoot" and reports support only when SDK_INT is 28 or
 * higher.
 */
package unnamed;

import android.os.Build;

public final class MagnifierUtils {
    public static final bn2<Function0<cx1>> magnifierPositionInRootKey = new bn2<>("MagnifierPositionInRoot");

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
