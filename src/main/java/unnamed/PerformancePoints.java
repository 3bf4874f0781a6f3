/*
 * Builds a codec performance point for 1280 by 720 video at 60 frames per second.
 */
package unnamed;

import android.media.MediaCodecInfo;

public final class PerformancePoints {

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint create() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

}
