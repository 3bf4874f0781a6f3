/*
 * Fixed version 1.9.23. Ordering, equality and hashing all use one packed integer code, while
 * toString rebuilds the dotted form from the separate components.
 */
package unnamed;

public final class AppVersion implements Comparable<AppVersion> {

    public static final AppVersion CURRENT = new AppVersion();
    public final int code;

    public final int major;

    public final int minor;

    public final int patch;

    public AppVersion() {
        this.major = 1;
        this.minor = 9;
        this.patch = 23;
        // Each component must lie in the 0..255 span, which keeps it within the 8 bits that its
        // packed slot uses.
        if (!new IntSpan(0, 255, 1).contains(1) || !new IntSpan(0, 255, 1).contains(9) || !new IntSpan(0, 255, 1).contains(23)) {
            throw new IllegalArgumentException("Version components are out of range: 1.9.23".toString());
        }
        // packed as (major << 16) + (minor << 8) + patch
        this.code = 67863;
    }

    @Override
    public final boolean equals(Object obj) {
        AppVersion appVersion = this;
        if (appVersion == obj) {
            return true;
        }
        AppVersion other = obj instanceof AppVersion ? (AppVersion) obj : null;
        if (other == null) {
            return false;
        }
        // Only the packed code is compared, which keeps equals consistent with hashCode.
        return appVersion.code == other.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public final int compareTo(AppVersion appVersion) {
        AppVersion other = appVersion;
        // The subtraction cannot overflow because codes built from byte-sized components stay far
        // below int range.
        return this.code - other.code;
    }
}
