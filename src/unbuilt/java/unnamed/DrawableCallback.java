/*
 * Connects an Android Drawable to its painter. An invalidation raises the painter's invalidate
 * counter and refreshes its stored intrinsic size. Schedule and unschedule requests are posted to,
 * or removed from, a shared Handler taken from a lazy value.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DrawableCallback implements Drawable.Callback {
    public final DrawablePainter this$0;

    public DrawableCallback(DrawablePainter owner) {
        this.this$0 = owner;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "d");
        // The counter changes on every invalidation, so anything reading that state sees a new
        // value each time.
        this.this$0.invalidateCount.setValue(((Number) this.this$0.invalidateCount.getValue()).intValue() + 1);
        Lazy mainHandler = DrawablePainterKt.MAIN_HANDLER;
        Drawable current = this.this$0.drawable;
        // A negative intrinsic width or height, such as -1 for a drawable with no fixed size,
        // gives Offset.Unspecified instead of a size.
        long size = current.getIntrinsicWidth() >= 0 && current.getIntrinsicHeight() >= 0
                ? OffsetKt.Offset(current.getIntrinsicWidth(), current.getIntrinsicHeight()) : Offset.Unspecified;
        this.this$0.intrinsicSize.setValue(new Offset(size));
    }

    /**
     * The when argument uses the uptime-based time that Handler.postAtTime expects.
     */
    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        Intrinsics.checkNotNullParameter(drawable, "d");
        Intrinsics.checkNotNullParameter(runnable, "what");
        ((Handler) DrawablePainterKt.MAIN_HANDLER.getValue()).postAtTime(runnable, when);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        Intrinsics.checkNotNullParameter(drawable, "d");
        Intrinsics.checkNotNullParameter(runnable, "what");
        ((Handler) DrawablePainterKt.MAIN_HANDLER.getValue()).removeCallbacks(runnable);
    }
}
