/*
 * Forwards one parse step to a MediaParser with the given reader; any IOException passes straight
 * to the caller.
 */
package unnamed;

import android.media.MediaParser;

import java.io.IOException;

public final class MediaParserHelper2 {
    public static void advance(MediaParser parser, MediaParser.SeekableInputReader inputReader) throws IOException {
        parser.advance(inputReader);
    }
}
