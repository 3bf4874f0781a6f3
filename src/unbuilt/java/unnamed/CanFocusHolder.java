/*
 * Holds one focus flag in a static field that every instance shares; the flag must be written
 * before it is read.
 */
package unnamed;

public final class CanFocusHolder implements CanFocusProperty {
    /**
     * Null until setCanFocus runs; while it is null, canFocus() throws IllegalStateException.
     */
    public static Boolean canFocus;
    public static final CanFocusHolder INSTANCE = new CanFocusHolder();

    public final boolean canFocus() {
        Boolean bool = canFocus;
        if (bool != null) {
            return bool.booleanValue();
        }
        throw new IllegalStateException("canFocus is read before it is written".toString());
    }

    @Override
    public final void setCanFocus(boolean z) {
        canFocus = Boolean.valueOf(z);
    }
}
