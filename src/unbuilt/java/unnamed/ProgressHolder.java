/*
 * Bundles two collaborators with a snapshot-backed progress float, so Compose readers of progress
 * recompose when it changes, plus an optional animation state.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ProgressHolder {
    public final f80 primary;
    public final o90 secondary;
    public final MutableFloatState progress;
    public final hw2 animationState;

    // Bits of defaults mark the arguments that take their default value.
    public ProgressHolder(f80 primary, o90 secondary, float initialProgress, int defaults) {
        // When bit 8 is clear, animationState stays null rather than taking a passed-in value. For
        // example, defaults = 12 builds a new iw2 and forces progress to 0, while defaults = 0
        // gives a null state and keeps initialProgress.
        iw2 defaultState = (defaults & 8) != 0 ? new iw2(true, conbaw.dwc) : null;
        float progressValue = (defaults & 4) != 0 ? 0.0f : initialProgress;
        this.primary = primary;
        this.secondary = secondary;
        this.progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(progressValue);
        this.animationState = defaultState;
    }
}
