package unnamed;

import android.view.Window;

/**
 * API 26 to 29: LightStatusBarController with a light navigation bar as well (visibility flag 16,
 * SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).
 */
public final class OreoSystemBarsController extends LightStatusBarController {
    public OreoSystemBarsController(Window window, SystemUiCallbacks callbacks) {
        super(window, callbacks);
    }

    @Override
    public final void setLightNavigationBar(boolean light) {
        if (light) {
            // Translucent navigation off, system bar backgrounds drawn, as for the status bar.
            this.window.clearFlags(134217728);
            this.window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(16);
            return;
        }
        clearSystemUiFlags(16);
    }
}
