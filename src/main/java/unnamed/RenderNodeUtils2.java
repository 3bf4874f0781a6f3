/*
 * A static helper that sets the vertical scale factor of a RenderNode.
 */
package unnamed;

import android.graphics.RenderNode;

final public class RenderNodeUtils2 {

    public static void applyScaleY(RenderNode node, float scaleY) {
        node.setScaleY(scaleY);
    }

}
