/*
 * Static entry points that each take a media source event listener, a window index, a media period
 * id and load data. Load events also take load event info, and load errors add an IOException with
 * a canceled flag. Each method body is empty, so a call leaves the listener and every argument
 * untouched and returns at once. Passing null arguments does not fail, since nothing is
 * dereferenced.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class MediaSourceEventDispatcher {
    public static void dispatchLoadStarted(MediaSourceEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void dispatchDownstreamFormatChanged(MediaSourceEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    public static void dispatchLoadCompleted(MediaSourceEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void dispatchUpstreamFormatChanged(MediaSourceEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    public static void dispatchLoadCanceled(MediaSourceEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void dispatchLoadError(MediaSourceEventListener listener, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }
}
