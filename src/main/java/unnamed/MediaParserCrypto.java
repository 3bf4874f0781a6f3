/*
 * Passes the given Boolean to a MediaParser as its in-band crypto info parameter.
 */
package unnamed;

import android.media.MediaParser;

public final class MediaParserCrypto {
    public static void setInBandCryptoInfo(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", bool);
    }
}
