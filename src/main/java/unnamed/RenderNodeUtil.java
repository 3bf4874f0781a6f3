package unnamed;

import android.graphics.RenderNode;

/** Helper for {@link RenderNode} calls. */
public final class RenderNodeUtil {

  /** Marks the node as having overlapping rendering. */
  public static void enableOverlap(RenderNode renderNode) {
    // With overlap set, alpha on this node may need an offscreen layer.
    renderNode.setHasOverlappingRendering(true);
  }
}
