/*
 * Switches the light status bar look on or off for a window by adjusting window flags and system
 * UI flags through the inherited helpers.
 */
package unnamed;

import android.view.Window;

public class LightStatusBarController extends WindowSystemUiController {
    @Override
    public final void setLightStatusBar(boolean z) {
        // Turning on clears one window flag and sets another before adding the system UI flag.
        // Turning off only removes the system UI flag and leaves both window flags as they are.
        if (z) {
            this.window.clearFlags(67108864);
            this.window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(8192);
            return;
        }
        clearSystemUiFlags(8192);
    }

    public LightStatusBarController(Window window, SystemUiCallbacks systemUiCallbacks) {
        super(window, systemUiCallbacks);
    }
}
