/*
 * Interface for reporting min and max intrinsic sizes; the height queries also take a layout
 * direction, while the width queries do not.
 */
package unnamed;

import androidx.compose.runtime.Stable;

@Stable
public interface IntrinsicMeasurer {
    int maxIntrinsicHeight(MeasureContext context, LayoutDirectionKind direction);

    int maxIntrinsicWidth(MeasureContext context);

    int minIntrinsicHeight(MeasureContext context, LayoutDirectionKind direction);

    int minIntrinsicWidth(MeasureContext context);

    public final class Defaults {
    }
}
