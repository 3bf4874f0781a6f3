/*
 * Stateless singleton that forwards setting and clearing of a view's translation callback straight
 * to the matching View methods.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ViewTranslationHelper {

    /**
     * Single shared instance; the class holds no state, so sharing it needs no coordination.
     */
    public static final ViewTranslationHelper INSTANCE = new ViewTranslationHelper();

    public final void clearTranslationCallback(View view) {
        view.clearViewTranslationCallback();
    }

    public final void setTranslationCallback(View view, ViewTranslationCallback callback) {
        view.setViewTranslationCallback(callback);
    }
}
