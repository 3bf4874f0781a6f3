package unnamed;

import android.view.MotionEvent;

/**
 * Packs a pointer's raw screen coordinates into a single long.
 */
public final class MotionPointPacker {
    public static final MotionPointPacker INSTANCE = new MotionPointPacker();

    public final long pack(MotionEvent event, int pointerIndex) {
        // Uses raw screen coordinates of the pointer at pointerIndex, not view-relative ones.
        return StringFormatter.pack(event.getRawX(pointerIndex), event.getRawY(pointerIndex));
    }
}
