/*
 * Probes once, at class load, for libcore.io.Memory and the Robolectric class. hasLibcoreMemory is
 * true only when the first loaded and the second did not.
 */
package unnamed;

public final class RuntimeDetector {
    public static final Class<?> libcoreMemory;
    public static final boolean robolectricPresent;

    static {
        Class<?> candidate;
        Class<?> rcandidate = null;
        try {
            candidate = Class.forName("libcore.io.Memory");
        } catch (Throwable error) {
            candidate = null;
        }
        libcoreMemory = candidate;
        try {
            rcandidate = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable error) {
        }
        robolectricPresent = rcandidate != null;
    }

    public static boolean hasLibcoreMemory() {
        return libcoreMemory != null && !robolectricPresent;
    }
}
