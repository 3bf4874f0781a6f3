/*
 * Checks the platform API level and preview codenames. It reads SDK extension versions once when
 * the class loads.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

public final class SdkCompat {

    public static final int BASE_EXTENSION = 0;

    static {
        // The extension versions are queried only on API 30 and above, and their results are
        // discarded.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) Extensions.INSTANCE.getVersion(30); // R
        if (sdk >= 30) Extensions.INSTANCE.getVersion(31); // S
        if (sdk >= 30) Extensions.INSTANCE.getVersion(33); // TIRAMISU
        if (sdk >= 30) Extensions.INSTANCE.getVersion(1000000);
    }

    public static final boolean isAtLeast(String codename, String buildCodename) {
        // Release builds report "REL" and always return false, so only preview codenames are
        // compared; "TIRAMISU" against "Tiramisu" compares equal after upper-casing and returns
        // true.
        if (Intrinsics.areEqual("REL", buildCodename)) return false;

        // Simple lexicographical compare for pre-release codenames
        return buildCodename.toUpperCase(Locale.ROOT)
                .compareTo(codename.toUpperCase(Locale.ROOT)) >= 0;
    }

    /**
     * Check if the device is at least Android Tiramisu (API 33).
     */
    public static final boolean isAtLeastTiramisu() {
        // True on API 33 or later, or on an API 32 preview build whose codename sorts at or after
        // Tiramisu.
        return Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 32 && isAtLeast("Tiramisu", Build.VERSION.CODENAME));
    }

    public static final class Extensions {
        public static final Extensions INSTANCE = new Extensions();

        public final int getVersion(int extension) {
            return SdkExtensions.getExtensionVersion(extension);
        }
    }
}
