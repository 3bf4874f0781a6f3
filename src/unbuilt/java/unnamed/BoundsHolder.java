/*
 * Pairs a semantics node with a bounds Rect in one holder. Its final fields keep the references
 * passed to the constructor.
 */
package unnamed;

import android.graphics.Rect;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class BoundsHolder {

    public final SemanticsNode node;

    public final Rect bounds;

    public BoundsHolder(SemanticsNode semanticsNode, Rect rect) {
        this.node = semanticsNode;
        this.bounds = rect;
    }
}
