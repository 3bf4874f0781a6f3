/*
 * Turns on overlapping rendering for the given RenderNode and returns the boolean the platform
 * call reports.
 */
package unnamed;

import android.graphics.RenderNode;

/** Helper: sets `RenderNode.setHasOverlappingRendering(true)`. */
public final class RenderNodeUtils {
    public static boolean enableOverlapping(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }
}
