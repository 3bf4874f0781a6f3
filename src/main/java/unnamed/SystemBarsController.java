/*
 * Switches the window's status and navigation bars between light and dark appearance, and shows or
 * hides them. Each light/dark setter updates two places: the legacy decor-view visibility bits and
 * the WindowInsetsController appearance. The controller is taken from the window once, in the
 * constructor, and every later call uses it.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import androidx.collection.SimpleArrayMap;

public final class SystemBarsController extends SystemUiControllerBase {
    public final WindowInsetsController insetsController;
    public final Window window;

    public SystemBarsController(Window window, SystemUiCallbacks callbacks) {
        WindowInsetsController insetsController = window.getInsetsController();
        new SimpleArrayMap<>();
        this.insetsController = insetsController;
        this.window = window;
    }

    @Override
    public final void setLightNavigationBar(boolean light) {
        Window window = this.window;
        WindowInsetsController insetsController = this.insetsController;
        if (light) {
            if (window != null) {
                View decorView = window.getDecorView();
                // ORs bit 16 into the current flags, so other visibility bits are kept; for
                // example, flags 0x2000 become 0x2010.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            // The appearance and the mask are both 16, so only that bit is set and the other
            // appearance bits stay unchanged.
            insetsController.setSystemBarsAppearance(16, 16);
        } else {
            if (window != null) {
                View decorView = window.getDecorView();
                // Masking with ~16 clears only that bit; for example, 0x2010 becomes 0x2000.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~16);
            }
            WindowInsetsHelper.setAppearance(insetsController);
        }
    }

    @Override
    public final void showSystemBars() {
        // Uses the same mask, 7, as hideSystemBars, so this call makes visible again the same bars
        // that call hides.
        this.insetsController.show(7);
    }

    @Override
    public final void hideSystemBars() {
        // Status bars, navigation bars and caption bar.
        insetsController.hide(7);
    }

    @Override
    public final void setLightStatusBar(boolean light) {
        Window window = this.window;
        WindowInsetsController insetsController = this.insetsController;
        if (light) {
            if (window != null) {
                View decorView = window.getDecorView();
                // Bit 8192 is 0x2000; OR-ing it in keeps any other flags already set, such as bit
                // 16 from the navigation-bar setter.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            // The value and the mask are both 8, so only appearance bit 8 changes.
            insetsController.setSystemBarsAppearance(8, 8);
        } else {
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~8192);
            }
            SystemBarsHelper.setAppearance(insetsController);
        }
    }
}
