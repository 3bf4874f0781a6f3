/*
 * Caches one horizontal position of a text offset so that a repeated query with the same offset
 * and flags skips the layout call.
 */
package unnamed;

public final class LineOffsetCache {
    public float cachedWidth;
    public final LayoutHelper layoutHelper;
    public int cachedKey = -1;

    public LineOffsetCache(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    public final float getOffset(int i, boolean z, boolean z2, boolean z3) {
        boolean z4;
        if (z) {
            // An offset counts as a boundary only when z is set and it equals its line's start or
            // end.
            int line = LayoutUtils.getLineForOffset(this.layoutHelper.layout, i, z);
            int lineStart = this.layoutHelper.layout.getLineStart(line);
            int lineEnd = this.layoutHelper.lineEnd(line);
            z4 = i == lineStart || i == lineEnd;
        } else {
            z4 = false;
        }
        // Key: the offset plus whether it sits on a line boundary and which horizontal is asked for.
        int i2 = (i * 4) + (z3 ? (z4 ? 0 : 1) : (z4 ? 2 : 3));
        // For example, offset 5 queried with z3 set and not on a boundary gives the key 5*4+1 =
        // 21. The initial -1 matches no key from a non-negative offset.
        int i3 = this.cachedKey;
        float primaryHorizontal = i3 == i2 ? this.cachedWidth : z3 ? this.layoutHelper.primaryHorizontal(i, z) : this.layoutHelper.secondaryHorizontal(i, z);
        // Only calls with z2 set replace the single cached entry; all other calls just read it.
        if (z2) {
            this.cachedKey = i2;
            this.cachedWidth = primaryHorizontal;
        }
        return primaryHorizontal;
    }
}
