/*
 * Static forwarders that move buffers into and out of an ImageDecoder, letting callers hold the
 * input buffer as a plain Object.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.image.ImageDecoder;

public final class ImageDecoderHelper {
    public static Object dequeueOutput(ImageDecoder imageDecoder) throws DecoderException {
        return imageDecoder.dequeueOutputBuffer_2();
    }

    public static void queueInput(ImageDecoder imageDecoder, Object inputBuffer) throws DecoderException {
        // A non-DecoderInputBuffer argument fails this cast with ClassCastException.
        imageDecoder.queueInputBuffer((DecoderInputBuffer) inputBuffer);
    }
}
