/*
 * Converts between MediaItem and Bundle: kind 0 restores a MediaItem from a Bundle, and any other
 * kind turns a MediaItem into a Bundle that includes its local configuration.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

public final class MediaItemBundleConverter implements Function {
    public final int kind;

    public MediaItemBundleConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return MediaItem.fromBundle((Bundle) obj);
            default:
                return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
        }
    }
}
