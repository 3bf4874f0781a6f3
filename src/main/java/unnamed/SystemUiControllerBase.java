package unnamed;

/**
 * The system-bar controller that MainActivity picks by API level (SystemBarsController,
 * OreoSystemBarsController, LightStatusBarController, WindowSystemUiController): the members they
 * override, doing nothing where a level has no such flag.
 */
public abstract class SystemUiControllerBase {
    public void applyFlags() {
    }

    public abstract void hideSystemBars();

    public void showSystemBars() {
    }

    public void setLightStatusBar(boolean light) {
    }

    public void setLightNavigationBar(boolean light) {
    }
}
