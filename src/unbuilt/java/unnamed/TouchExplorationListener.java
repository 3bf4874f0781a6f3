/*
 * On every touch exploration change, whether on or off, refreshes the host's enabledServices by
 * querying the accessibility manager again with feedback flags -1; the enabled argument itself is
 * unused.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ComposeAccessibilityDelegate host;

    public TouchExplorationListener(ComposeAccessibilityDelegate owner) {
        this.host = owner;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        this.host.enabledServices = this.host.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    }
}
