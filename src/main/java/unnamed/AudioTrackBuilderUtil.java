/*
 * Applies transfer mode 1 to an AudioTrack builder and returns it.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackBuilderUtil {
    public static AudioTrack.Builder withTransferMode(AudioTrack.Builder builder) {
        return builder.setTransferMode(1);
    }
}
