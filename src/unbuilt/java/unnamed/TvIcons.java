/*
 * Lazily builds the filled TV vector icon and caches it in a static field, so only the first call
 * builds and later calls return the same object.
 */
package unnamed;

public final class TvIcons {
    public static VectorIcon filledTv;

    public static final VectorIcon getFilledTv() {
        VectorIcon cached = filledTv;
        if (cached != null) {
            return cached;
        }
        // The four 24 values set the icon's size and viewport in the same 24-unit space as the
        // path coordinates below.
        VectorIcon.Builder builder = new VectorIcon.Builder("Filled.Tv", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        int defaultFillAlpha = ColorConstants.DEFAULT_FILL_ALPHA;
        SolidBrush brush = new SolidBrush(ColorPalette.ICON_DEFAULT);
        VectorPathBuilder path = new VectorPathBuilder();
        // The first subpath is the set's outline: a rounded rectangle from (1,3) to (23,19) with a
        // stand from x 8 to 16 reaching y 21.
        path.moveTo(21.0F, 3.0F);
        path.lineTo(3.0F, 3.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(12.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(5.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(8.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(5.0F);
        path.curveToRelative(1.1F, 0.0F, 1.99F, -0.9F, 1.99F, -2.0F);
        path.lineTo(23.0F, 5.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        path.close();
        // The second subpath traces the 18 by 12 screen rectangle from (3,5) to (21,17).
        path.moveTo(21.0F, 17.0F);
        path.lineTo(3.0F, 17.0F);
        path.lineTo(3.0F, 5.0F);
        path.horizontalLineToRelative(18.0F);
        path.verticalLineToRelative(12.0F);
        path.close();
        ((VectorIcon.Builder) null).addPath(builder, path.nodes, brush);
        VectorIcon icon = builder.build();
        filledTv = icon;
        return icon;
    }
}
