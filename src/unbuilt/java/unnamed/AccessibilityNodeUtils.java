package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Helper: marks [info] as traversed before the given view. */
public final class AccessibilityNodeUtils {
    public static void setTraversalBefore(HostView root, AccessibilityNodeInfo info) {
        // Accessibility traversal then visits info before root's node.
        info.setTraversalBefore(root);
    }
}
