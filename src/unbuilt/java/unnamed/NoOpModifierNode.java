/*
 * A modifier node that takes part in neither hit testing nor traversal, and does nothing when
 * measured.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NoOpModifierNode extends androidx.compose.ui.vdok.klgyny implements ModifierNodeBehavior {
    @Override
    public final boolean isHitTestable() {
        return false;
    }

    @Override
    public final boolean isTraversable() {
        return false;
    }

    @Override
    public final void onMeasure(MeasureReceiver receiver) {
    }
}
