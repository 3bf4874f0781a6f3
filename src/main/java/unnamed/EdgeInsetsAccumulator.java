/*
 * Records raw start and end insets and resolves them to layout sides, swapping them when isRtl is
 * set.
 */
package unnamed;

public final class EdgeInsetsAccumulator {
    public boolean hasValues;
    public boolean isRtl;
    public int startMargin;
    public int endMargin;
    public int resolvedStart;
    public int resolvedEnd;
    public int inputStart;
    public int inputEnd;

    public final void setInput(int start, int end) {
        this.inputStart = start;
        this.inputEnd = end;
        this.hasValues = true;
        // Under RTL, end feeds resolvedStart and start feeds resolvedEnd. Integer.MIN_VALUE leaves
        // that side's earlier resolved value in place, so setInput(8, MIN_VALUE) changes only
        // resolvedEnd.
        if (this.isRtl) {
            if (end != Integer.MIN_VALUE) {
                this.resolvedStart = end;
            }
            if (start != Integer.MIN_VALUE) {
                this.resolvedEnd = start;
                return;
            }
            return;
        }
        if (start != Integer.MIN_VALUE) {
            this.resolvedStart = start;
        }
        if (end != Integer.MIN_VALUE) {
            this.resolvedEnd = end;
        }
    }
}
