/*
 * An ExtractorsFactory whose no-argument createExtractors returns PsExtractor.ulov(). The other
 * three methods pass this factory to ExtractorsFactoryDefaults.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.PsExtractor;

import java.util.Map;

public final class PsExtractorsFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return PsExtractor.ulov();
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        // Passing this factory and the flag to the shared defaults keeps the same behaviour as any
        // other factory.
        return ExtractorsFactoryDefaults.experimentalSetTextTrackTranscodingEnabled(this, enabled);
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorsFactoryDefaults.setSubtitleParserFactory(this, factory);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The overload that takes a Uri and a map goes through the defaults helper instead of
        // building extractors here.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
