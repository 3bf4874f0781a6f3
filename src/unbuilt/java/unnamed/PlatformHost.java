/*
 * Adds to the inherited interface a single getter for a PlatformDelegate.
 */
package unnamed;

public interface PlatformHost extends androidx.compose.ui.vdok.vdb {
    PlatformDelegate getDelegate();
}
