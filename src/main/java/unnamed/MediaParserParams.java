/*
 * Sets MediaParser's includeSupplementalData parameter to the given Boolean through setParameter.
 */
package unnamed;

import android.media.MediaParser;

public final class MediaParserParams {
    public static void setIncludeSupplementalData(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", bool);
    }
}
