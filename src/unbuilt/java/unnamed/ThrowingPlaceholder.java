/*
 * Implements Launcher with a launch that always throws NullPointerException.
 */
package unnamed;

public final class ThrowingPlaceholder implements Launcher {

    @Override
    public final void launch() {
        throw null;
    }
}
