package unnamed;

public final class ThrowHelper {
    // Always ends in a NullPointerException.
    public static void fail(Object obj) {
        throw null;
    }
}
