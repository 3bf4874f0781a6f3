/*
 * Holds one mutable float as a VectorBase with a single slot at index 0: get and set touch only
 * that slot, reset zeroes it, and equals and hashCode compare the stored value.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class FloatVector1D extends VectorBase {
    public float value;
    /**
     * Fixed component count reported by getSize; set and get accept only index 0 to match it.
     */
    public final int size = 1;

    public FloatVector1D(float f) {
        this.value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FloatVector1D) && ((FloatVector1D) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        // -0.0f is folded to 0.0f because equals treats them as equal through ==, yet their raw
        // bits differ, so equal vectors still hash alike.
        return Float.floatToIntBits(this.value == 0.0f ? 0.0f : this.value);
    }

    @Override
    public final VectorBase newInstance() {
        // A new instance starts at 0 whatever this vector holds.
        return new FloatVector1D(0.0f);
    }

    @Override
    public final void set(float f, int i) {
        // Indices other than 0 are ignored, matching the single-slot size.
        if (i == 0) {
            this.value = f;
        }
    }

    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }

    @Override
    public final float get(int i) {
        // Out-of-range indices read as 0 instead of throwing.
        if (i == 0) {
            return this.value;
        }
        return 0.0f;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void reset() {
        this.value = 0.0f;
    }
}
