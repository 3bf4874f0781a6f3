/*
 * Static helper that forwards a clip-to-bounds flag directly to the given RenderNode.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeKt {
    public static void setClipToBounds(RenderNode node, boolean z) {
        node.setClipToBounds(z);
    }
}
