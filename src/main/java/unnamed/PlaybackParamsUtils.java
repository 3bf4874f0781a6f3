package unnamed;

import android.media.PlaybackParams;

/** Helper: sets the audio fallback mode of the given `PlaybackParams` to 2. */
public final class PlaybackParamsUtils {
    public static PlaybackParams setFallbackMode(PlaybackParams params) {
        // Returns the same params object, so calls can be chained.
        return params.setAudioFallbackMode(2);
    }
}
