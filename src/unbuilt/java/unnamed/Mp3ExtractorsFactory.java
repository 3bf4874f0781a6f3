/*
 * Supplies media3 with the extractors from Mp3Extractor. The other three overrides pass this
 * factory to ExtractorsFactoryDefaults, so the shared default behaviour applies to them.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public final class Mp3ExtractorsFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        // The extractor array comes from Mp3Extractor.ulov, and this factory adds nothing of its
        // own.
        return Mp3Extractor.ulov();
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        // The flag and this factory go to the shared default, and its result is returned as the
        // factory to use.
        return ExtractorsFactoryDefaults.experimentalSetTextTrackTranscodingEnabled(this, z);
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorsFactoryDefaults.setSubtitleParserFactory(this, factory);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // This method does not inspect the uri or the response header map. It hands both, with
        // this factory, to the shared default.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
