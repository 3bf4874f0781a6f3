/*
 * A final DecoderException subclass marked @UnstableApi whose two constructors pass a message, or
 * a message and a cause, straight to the superclass.
 */
package unnamed;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.decoder.DecoderException;

@UnstableApi
public final class AudioDecoderException extends DecoderException {
    public AudioDecoderException(String message) {
        super(message);
    }

    public AudioDecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
