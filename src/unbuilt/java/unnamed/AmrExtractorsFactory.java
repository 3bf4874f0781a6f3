/*
 * Combines three unrelated roles in one stateless object: apply turns a Bundle into a MediaItem,
 * fromBundle turns a Bundle into AudioAttributes, and createExtractors returns the array from
 * AmrExtractor.ulov(). The transcoding, subtitle-parser and URI-aware extractor methods each pass
 * this object to ExtractorsFactoryDefaults helpers.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public final class AmrExtractorsFactory implements ExtractorsFactory, Bundleable.Creator, ValueMapper {
    @Override
    public Object apply(Object obj) {
        return MediaItem.fromBundle((Bundle) obj);
    }

    @Override
    public Extractor[] createExtractors() {
        return AmrExtractor.ulov();
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return ExtractorsFactoryDefaults.withTranscoding(this, z);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return AudioAttributes.fromBundle(bundle);
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorsFactoryDefaults.withSubtitleParserFactory(this, factory);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
