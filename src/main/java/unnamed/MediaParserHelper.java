/*
 * Sets one MediaParser string-keyed parameter that tells its transport-stream parsing to ignore
 * the splice info stream.
 */
package unnamed;

import android.media.MediaParser;

public final class MediaParserHelper {
    public static void setIgnoreSpliceInfoStream(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", bool);
    }
}
