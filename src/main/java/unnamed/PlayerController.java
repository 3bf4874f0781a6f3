/*
 * Contract for a media player. It covers loading or setting a StreamUrl, transport control
 * (prepare, play, pause, stop, seekTo), choosing an EngineType, and reading the underlying
 * ExoPlayer. Position, duration, playback state and engine type are exposed as StateFlows, so
 * observers collect changes instead of polling. Audio and subtitle tracks are listed as TrackInfo
 * values and chosen with integer group indexes, and setLanguage takes a language string.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.media3.exoplayer.ExoPlayer;

import com.zallafen.iptv.core.model.StreamUrl;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

public interface PlayerController {
    /**
     * Value describing one track. name must be non-null, while language may be null. equals and
     * hashCode both cover index, name, language and selected.
     */
    @StabilityInferred(parameters = 1)
    public final class TrackInfo {
        public final int index;
        public final boolean selected;
        public final String name;
        public final String language;

        public TrackInfo(
            String name,
            String language,
            int index,
            boolean selected) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.index = index;
            this.name = name;
            this.language = language;
            this.selected = selected;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (other instanceof TrackInfo) {
                TrackInfo trackInfo = (TrackInfo) other;
                return this.index == trackInfo.index
                    && Intrinsics.areEqual(this.name, trackInfo.name)
                    && Intrinsics.areEqual(this.language, trackInfo.language)
                    && this.selected == trackInfo.selected;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The hash chains index, name and language through HashCodeUtils.combine with the
            // factor 31. It then adds 1231 for a selected track and 1237 otherwise.
            return (this.selected ? 1231 : 1237)
                + HashCodeUtils.combine(
                this.language,
                HashCodeUtils.combine(
                    this.name,
                    this.index * 31, 31),
                31);
        }

        public final String toString() {
            return "TrackInfo(index="
                + this.index + ", name=" + this.name + ", language=" + this.language
                + ", isSelected=" + this.selected + ")";
        }
    }

    void load(StreamUrl streamUrl);

    void play();

    void pause();

    void prepare();

    void stop();

    /**
     * position is a long; its unit is not fixed by this interface.
     */
    void seekTo(
        long position
    );

    void setEngineType(EngineType engineType);

    ExoPlayer getExoPlayer();

    /**
     * StateFlow always holds a current value, so a new collector sees the latest position at once.
     */
    StateFlow<Long> getCurrentPosition();

    StateFlow<EngineType> getEngineType();

    StateFlow<Long> getDuration();

    StateFlow<PlaybackState> getPlaybackState();

    void setStreamUrl(StreamUrl streamUrl);

    void selectSubtitleTrack(int groupIndex);

    List<TrackInfo> getAudioTracks();

    List<TrackInfo> getSubtitleTracks();

    void selectAudioTrack(int groupIndex);

    void setLanguage(String lang);
}
