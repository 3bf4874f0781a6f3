/*
 * Static helper that passes a vertical translation through to a RenderNode.
 */
package unnamed;

import android.graphics.RenderNode;

public final class RenderNodeUtils3 {
    public static void setTranslationY(RenderNode $this, float translation) {
        $this.setTranslationY(translation);
    }
}
