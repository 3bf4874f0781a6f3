/*
 * Clears the system-bar appearance bits selected by mask 16 and leaves all other appearance bits
 * unchanged.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper
{
    public static void setAppearance(WindowInsetsController controller)
    {
        controller.setSystemBarsAppearance(0, 16);
    }
}
