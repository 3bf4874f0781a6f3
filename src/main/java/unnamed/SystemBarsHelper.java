package unnamed;

import android.view.WindowInsetsController;

/**
 * Clears the light status bar appearance flag.
 */
public final class SystemBarsHelper {

  /**
   * A value of 0 under this mask clears only the light-status-bar flag and leaves other appearance
   * flags unchanged.
   */
  public static void setAppearance(WindowInsetsController controller) {
    controller.setSystemBarsAppearance(
        0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }
}
