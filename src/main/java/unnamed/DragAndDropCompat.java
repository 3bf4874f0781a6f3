/*
 * Starts a platform drag-and-drop that carries only a shadow builder, with no clip data, local
 * state or flags.
 */
package unnamed;

import android.view.View;

public final class DragAndDropCompat {
    public static boolean startDrag(View view, View.DragShadowBuilder builder) {
        return view.startDragAndDrop(null, builder, null, 0);
    }
}
