/*
 * Converts between MediaItem and Bundle in one direction or the other, depending on the mode
 * chosen when the converter is built.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

public final class MediaItemConverter implements Function {
    public final int mode;

    public MediaItemConverter(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ((MediaItem) obj).toBundleIncludeLocalConfiguration();
            // Any mode other than 0, such as 1 or -3, reads a Bundle back into a MediaItem.
            default:
                MediaItem mediaItem = MediaItem.fromBundle((Bundle) obj);
                return mediaItem;
        }
    }
}
