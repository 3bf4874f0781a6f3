/*
 * Final holder of three flags, a mode and a Config; the constructor takes visible before locked,
 * unlike the order of the field declarations.
 */
package unnamed;

public final class ViewFlags {
    public final boolean enabled;
    public final boolean locked;
    public final int mode;
    public final boolean visible;
    public final Config config;

    public ViewFlags(boolean enabled, boolean visible, boolean locked, int mode, Config config) {
        this.enabled = enabled;
        this.visible = visible;
        this.locked = locked;
        this.mode = mode;
        this.config = config;
    }
}
