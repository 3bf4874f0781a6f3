package unnamed;

import android.os.Bundle;

public final class StateBundleProvider implements StateRegistry.Provider {
    public final StateSource source;

    public StateBundleProvider(StateSource source) {
        this.source = source;
    }

    // Saves an empty bundle; the owner is only checked for presence.
    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        // Throws if getStateOwner returns null, before any bundle is returned.
        this.source.getStateOwner().getClass();
        return bundle;
    }
}
