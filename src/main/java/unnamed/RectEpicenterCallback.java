/*
 * Supplies one fixed Rect as the epicenter of a framework transition.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

/**
 * EpicenterCallback that provides a single epicenter rectangle.
 */
public final class RectEpicenterCallback extends Transition.EpicenterCallback {

    public final Rect rect;

    public RectEpicenterCallback(Rect rect) {
        this.rect = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        // A null or empty rect yields null, so the transition gets no epicenter from this
        // callback.
        return rect == null || rect.isEmpty() ? null : rect;
    }
}
