/*
 * Wraps an int focus-direction code that is compared and hashed by the code itself, with a
 * readable name for codes 1 through 8.
 */
package unnamed;

public final class FocusDirection {
    public final int value;

    /**
     * Plain int equality, which nameOf uses to test each code.
     */
    public static final boolean equals_impl0(int p0, int p1) {
        boolean z = false;
        if (p0 == p1) {
            z = true;
        }
        return z;
    }

    public FocusDirection(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FocusDirection) && this.value == ((FocusDirection) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return nameOf(this.value);
    }

    public static String nameOf(int value) {
        // Codes are checked in order. For example, 4 gives "Right", and anything outside 1..8,
        // such as 0, gives "Invalid FocusDirection".
        return equals_impl0(value, 1) ? "Next" : equals_impl0(value, 2) ? "Previous" : equals_impl0(value, 3) ? "Left" : equals_impl0(value, 4) ? "Right" : equals_impl0(value, 5) ? "Up" : equals_impl0(value, 6) ? "Down" : equals_impl0(value, 7) ? "Enter" : equals_impl0(value, 8) ? "Exit" : "Invalid FocusDirection";
    }
}
