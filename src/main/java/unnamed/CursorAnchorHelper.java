/*
 * Forwards one visible line's left, top, right and bottom edges to a CursorAnchorInfo builder,
 * adding no logic of its own.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorHelper
{
    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right,
                                            float bottom)
    {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
