/*
 * Shared singleton that applies a focus-highlight setting through FocusHighlightUtil, then turns
 * the view's default focus highlight on or off; View.setDefaultFocusHighlightEnabled needs API 26.
 */
package unnamed;

import android.view.View;

public final class FocusHighlightHelper {
    public static final FocusHighlightHelper INSTANCE = new FocusHighlightHelper();

    public final void setFocusHighlightEnabled(View view, int focusHighlight, boolean enabled) {
        FocusHighlightUtil.apply(focusHighlight, view);
        view.setDefaultFocusHighlightEnabled(enabled);
    }
}
