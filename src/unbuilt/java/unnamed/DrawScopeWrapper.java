/*
 * Applies clip and transform operations to the canvas of a DrawTarget. Most calls forward directly
 * to the canvas. clipInset also shrinks the target's stored size.
 */
package unnamed;

public final class DrawScopeWrapper {
    public final DrawTarget drawContext;

    public DrawScopeWrapper(DrawTarget drawContext) {
        this.drawContext = drawContext;
    }

    public final void clipPath(DrawPath path, int n) {
        this.drawContext.getCanvas().clipPath(path, n);
    }

    public final void clipInset(float left, float top, float right, float bottom) {
        final DrawTarget drawContext = this.drawContext;
        final DrawCanvas canvas = drawContext.getCanvas();
        // For example, a 100x50 target with left 10, right 20, top 5 and bottom 5 becomes 70x40.
        final long size = SizeFactory.of(Sizes.getWidth(drawContext.getSize()) - (right + left), Sizes.getHeight(drawContext.getSize()) - (bottom + top));
        if (!(Sizes.getWidth(size) >= 0.0f) || !(Sizes.getHeight(size) >= 0.0f)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero".toString());
        }
        // The size is replaced before the origin shifts to (left, top). Neither change is undone
        // here, so later drawing stays inset until the caller restores them.
        drawContext.setSize(size);
        canvas.translate(left, top);
    }

    public final void drawRect(float n, float n2, float n3, float n4, int n5) {
        // The fifth argument is handed to clipRect as its clip operation.
        this.drawContext.getCanvas().clipRect(n, n2, n3, n4, n5);
    }

    /**
     * Scales by sx and sy while keeping the pivot fixed: translate to the pivot, scale, translate
     * back. With pivot (50,50) and sx 2, point (60,50) maps to (70,50).
     */
    public final void rotateAround(float sx, float sy, long pivot) {
        final DrawCanvas canvas = this.drawContext.getCanvas();
        canvas.translate(Offsets.getX(pivot), Offsets.getY(pivot));
        canvas.scale(sx, sy);
        canvas.translate(-Offsets.getX(pivot), -Offsets.getY(pivot));
    }

    public final void transform(final float[] array) {
        this.drawContext.getCanvas().concat(array);
    }

    public final void translate(final float n, final float n2) {
        this.drawContext.getCanvas().translate(n, n2);
    }

    public final void withOriginAt(final long origin) {
        final DrawCanvas canvas = this.drawContext.getCanvas();
        canvas.translate(Offsets.getX(origin), Offsets.getY(origin));
        // The canvas transform runs with the origin moved to the given offset, so it acts about
        // that point rather than the canvas corner.
        canvas.transformAroundOrigin();
        canvas.translate(-Offsets.getX(origin), -Offsets.getY(origin));
    }
}
