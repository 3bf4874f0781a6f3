/*
 * Holds five values set once in the constructor; the int array is stored as passed, not copied, so
 * later changes to it show through.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StabilityInfo {
    public final int count;
    public final int end;
    public final int flags;
    public final int start;
    public final int[] values;

    public StabilityInfo(int start, int end, int count, int flags, int[] values) {
        this.start = start;
        this.end = end;
        this.count = count;
        this.flags = flags;
        this.values = values;
    }
}
