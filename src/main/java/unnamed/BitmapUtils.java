/*
 * Measures how many bytes a Bitmap's pixel memory uses, and tests whether a config is the hardware
 * one. The size comes from getAllocationByteCount when that call succeeds. Otherwise it is width
 * times height times a per-config pixel width.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * Utility functions for {@link Bitmap}.
 */
public final class BitmapUtils {

    /**
     * Gets the size of the bitmap allocation.
     */
    public static final int getAllocationSize(Bitmap bitmap) {
        // A recycled bitmap has no pixels to measure, so the call fails with its dimensions and
        // config in the message.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled bitmap: " + bitmap + " ["
                    + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            // Fallback estimate: a 100 x 50 RGB_565 bitmap gives 5000 pixels times 2 bytes, which
            // is 10000.
            int pixelCount = bitmap.getWidth() * bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            int bytesPerPixel;
            // RGBA_F16 and HARDWARE are compared only from API 26 (O), where those constants
            // exist. Every config not matched, including ARGB_8888 and null, counts as 4 bytes per
            // pixel.
            if (config == Bitmap.Config.ALPHA_8) {
                bytesPerPixel = 1;
            } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                bytesPerPixel = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16) {
                bytesPerPixel = 8;
            } else {
                bytesPerPixel = 4;
            }
            return pixelCount * bytesPerPixel;
        }
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE;
    }

}
