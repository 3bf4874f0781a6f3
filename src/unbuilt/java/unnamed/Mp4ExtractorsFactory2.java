/*
 * Extractor factory whose no-argument createExtractors returns the array from Mp4Extractor.ulov.
 * The other three interface methods hand this factory to the shared ExtractorsFactoryDefaults
 * helpers. It also carries a static helper that records two string-to-int pairs in a map.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.HashMap;
import java.util.Map;

public final class Mp4ExtractorsFactory2 implements ExtractorsFactory {
    @Override
    public Extractor[] createExtractors() {
        return Mp4Extractor.ulov();
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return ExtractorsFactoryDefaults.setTextTrackTranscodingEnabled(this, z);
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorsFactoryDefaults.setSubtitleParserFactory(this, factory);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    /**
     * When str equals str2, the second put wins: putEntries(1, map, "a", 2, "a") leaves "a" mapped
     * to 2.
     */
    public static void putEntries(int i, HashMap hashMap, String str, int i2, String str2) {
        hashMap.put(str, Integer.valueOf(i));
        hashMap.put(str2, Integer.valueOf(i2));
    }
}
