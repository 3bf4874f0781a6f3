/*
 * Builds a filled play-arrow vector icon on the first call and keeps it in a static field, which
 * later calls return.
 */
package unnamed;

import java.util.ArrayList;

public final class PlayArrowIcon {
    public static ImageVector cache;

    public static final ImageVector playArrow() {
        ImageVector existing = cache;
        if (existing != null) {
            return existing;
        }

        // Sets a 24 by 24 size with a 24 by 24 viewport.
        ImageVector.Builder builder = new ImageVector.Builder("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.DEFAULT_FILL;
        SolidColor brush = new SolidColor(ColorConstants.defaultColor);
        ArrayList pathData = new ArrayList<>(32);
        // The path starts at (8, 5), moves down 14 to (8, 19), then by (11, -7) to (19, 12), and
        // closes back to the start, forming a right-pointing triangle.
        pathData.add(new PathNode.MoveTo(8.0f, 5.0f));
        pathData.add(new PathNode.RelativeVerticalTo(14.0f));
        pathData.add(new PathNode.RelativeLineTo(11.0f, -7.0f));
        pathData.add(PathNode.Close.INSTANCE);
        ImageVector.Builder.addPath(builder, pathData, brush);

        ImageVector icon = builder.build();
        cache = icon;
        return icon;
    }
}
