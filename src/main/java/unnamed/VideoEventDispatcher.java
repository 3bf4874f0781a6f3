/*
 * Provides static bodies for the video renderer events, each taking the listener as an explicit
 * first argument followed by that event's own parameters. Every body is empty, so any call returns
 * at once and leaves the listener and its arguments untouched.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventDispatcher {
    public static void onVideoDisabled(VideoRendererEventListener _this, DecoderCounters decoderCounters) {
    }

    public static void onVideoInputFormatChanged(VideoRendererEventListener _this, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    /**
     * Deprecated, and like the other events here it does nothing with the format it receives.
     */
    @Deprecated
    public static void onFormatChanged(VideoRendererEventListener _this, Format format) {
    }

    public static void onVideoCodecError(VideoRendererEventListener _this, Exception exception) {
    }

    public static void onVideoEnabled(VideoRendererEventListener _this, DecoderCounters decoderCounters) {
    }

    public static void onVideoDecoderReleased(VideoRendererEventListener _this, String str) {
    }

    public static void onVideoFrameProcessingOffset(VideoRendererEventListener _this, long offsetUs, int frameCount) {
    }

    public static void onDroppedFrames(VideoRendererEventListener _this, int droppedFrameCount, long elapsedMs) {
    }

    /**
     * The surface is typed as Object, so any value, including null, can be passed in.
     */
    public static void onRenderedFirstFrame(VideoRendererEventListener _this, Object surface, long renderTimeMs) {
    }

    public static void onVideoDecoderInitialized(VideoRendererEventListener _this, String str, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onVideoSizeChanged(VideoRendererEventListener _this, VideoSize videoSize) {
    }
}
