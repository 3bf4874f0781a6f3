/*
 * Wraps Paint.getTextBounds, writing the bounds of text from start to end into the given Rect.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

public final class TextMeasure {

    public static final void measure(Paint paint, CharSequence text, int start, int end, Rect into) {
        paint.getTextBounds(text, start, end, into);
    }
}
