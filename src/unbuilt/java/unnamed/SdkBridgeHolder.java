/*
 * Chooses a platform bridge once at construction from the running SDK level and keeps it for the
 * object's lifetime.
 */
package unnamed;

import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SdkBridgeHolder {
    public final PlatformBridge bridge;

    public SdkBridgeHolder() {
        PlatformBridge platformBridge;
        // API 28 and above gets Api28Bridge, and everything older gets LegacyBridge.
        if (Build.VERSION.SDK_INT >= 28) {
            platformBridge = new Api28Bridge();
        } else {
            platformBridge = new LegacyBridge();
        }
        this.bridge = platformBridge;
    }
}
