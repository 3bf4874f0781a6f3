/*
 * Draw callback that first draws the target's content and then a border through BorderPainter. The
 * fallback flag selects a plain draw with the stored brush and color. Otherwise the x part of
 * color, compared with threshold, selects between a draw clipped to an inset rectangle and a draw
 * that uses startOffset, endColor, a color shrunk by threshold, and the outline shape.
 */
package unnamed;

public final class BorderDrawer extends Lambda implements Function1 {
    public final boolean useFallback;
    public final Fill brush;
    public final long color;
    public final float threshold;
    public final float inset;
    public final long startOffset;
    public final long endColor;
    public final OutlineShape shape;

    public BorderDrawer(boolean z, Fill fill, long j, float f, float f2, long j2, long j3,
                        OutlineShape outlineShape) {
        super(1);
        this.useFallback = z;
        this.brush = fill;
        this.color = j;
        this.threshold = f;
        this.inset = f2;
        this.startOffset = j2;
        this.endColor = j3;
        this.shape = outlineShape;
    }

    @Override
    public final Object invoke(Object obj) {
        float y;
        DrawTarget drawWithCache = (DrawTarget) obj;
        // The content is drawn first, so the border is painted on top of it.
        drawWithCache.drawContent();
        if (this.useFallback) {
            BorderPainter.draw(drawWithCache, this.brush, 0L, 0L, this.color, null, 246);
        } else {
            long j = this.color;
            // The clipped path is taken only when the packed x of color is strictly below
            // threshold; an equal value takes the shaped path.
            boolean z = PackedValues.getX(j) < this.threshold;
            float f = this.inset;
            if (z) {
                float f2 = Offset.getX(drawWithCache.getSize());
                float f3 = this.inset;
                // The clip runs from (inset, inset) to (width - inset, height - inset); for
                // example, a 100 by 40 size with inset 2 clips to 2,2 through 98,38.
                float f4 = f2 - f3;
                y = Offset.getY(drawWithCache.getSize()) - f3;
                Fill brush = this.brush;
                long color = this.color;
                DrawingState.Context context = drawWithCache.getDrawContext();
                // The draw size is saved here and set back after the restore, so the clipped draw
                // does not change what later drawing sees.
                long size = context.getSize();
                // Draw clipped to the inset area, then restore the canvas.
                context.getCanvas().save();
                context.transform.clipRect(f, f, f4, y, 0);
                BorderPainter.draw(drawWithCache, brush, 0L, 0L, color, null, 246);
                context.getCanvas().restore();
                context.setSize(size);
            } else {
                long j2 = this.startOffset;
                long j3 = this.endColor;
                // The shaped path passes CornerUtils.shrink(color, threshold) in place of the raw
                // color.
                long color2 = CornerUtils.shrink(j, this.threshold);
                BorderPainter.draw(drawWithCache, this.brush, j2, j3, color2, this.shape, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
