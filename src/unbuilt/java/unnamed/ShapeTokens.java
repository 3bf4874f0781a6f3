/*
 * Resolves a ShapeKey to a concrete shape from the current Material theme. LocalShapes is a static
 * composition local whose default, used when nothing is provided, comes from ShapesInitializer.
 * shape reads the theme's Shapes through MaterialTheme and picks by the key's ordinal. The result
 * is a size bucket as it is, a fixed circle or rectangle, or a copy of a bucket with some corners
 * set to zero-size absolute corners, made through copyWithZeroTop or an inline copy.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ReadOnlyComposable;

public final class ShapeTokens {
    public static final ProvidableCompositionLocal<Shapes> LocalShapes = CompositionLocalKt.staticCompositionLocalOf(ShapesInitializer.INSTANCE);

    @Composable
    @ReadOnlyComposable
    public static final LayoutFactory shape(ShapeKey shapeKey, Composer composer, int i) {
        LayoutFactory result;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1629172543, i, -1, "androidx.compose.material3.<get-value> (Shapes.kt:192)");
        }
        Shapes shapes = MaterialTheme.INSTANCE.getShapes(composer, 6);
        // The mapping uses the ordinal, so reordering or inserting ShapeKey constants changes
        // which shape each key gets; ordinals above 10 throw NoWhenBranchMatchedException.
        switch (shapeKey.ordinal()) {
            case 0:
                result = shapes.extraSmall;
                break;
            case 1:
                result = copyWithZeroTop(shapes.extraSmall);
                break;
            case 2:
                result = shapes.small;
                break;
            case 3:
                result = copyWithZeroTop(shapes.small);
                break;
            case 4:
                result = CircleShape.INSTANCE;
                break;
            case 5:
                result = shapes.medium;
                break;
            case 6:
                AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(0.0f);
                // Unlike copyWithZeroTop, this copy puts zero sizes in the first and third
                // corner-size arguments, passes null for the second, and uses a different mask
                // value.
                result = CornerBasedShape.copy(shapes.medium, new AbsoluteCornerSize(0.0f), null, absoluteCornerSize, 6);
                break;
            case 7:
                result = copyWithZeroTop(shapes.medium);
                break;
            case 8:
                result = shapes.large;
                break;
            case 9:
                result = RectangleShape.INSTANCE;
                break;
            case 10:
                result = shapes.extraLarge;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }

    public static final CornerBasedShape copyWithZeroTop(CornerBasedShape cornerBasedShape) {
        AbsoluteCornerSize absoluteCornerSize = new AbsoluteCornerSize(0.0f);
        return CornerBasedShape.copy(cornerBasedShape, null, new AbsoluteCornerSize(0.0f), absoluteCornerSize, 3);
    }
}
