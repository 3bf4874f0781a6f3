/*
 * Two static hooks that each take an offload listener and a boolean flag; both bodies are empty,
 * so calling them has no effect.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class AudioOffloadCallbacks {
    public static void applyAudioOffloadState(ExoPlayer.AudioOffloadListener self, boolean offload) {
    }

    public static void clearAudioOffloadState(ExoPlayer.AudioOffloadListener self, boolean offload) {
    }
}
