package unnamed;

import android.view.View;
import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * The window's decor view as the controllers use it: its soft keyboard, which applyFlags hides.
 */
public final class SystemUiCallbacks {
    public final SoftwareKeyboardControllerCompat delegate;

    public SystemUiCallbacks(View decorView) {
        this.delegate = new SoftwareKeyboardControllerCompat(decorView);
    }
}
