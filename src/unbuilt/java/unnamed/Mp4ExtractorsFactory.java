/*
 * ExtractorsFactory that builds its extractors through FragmentedMp4Extractor.vdb using the
 * subtitle parser factory given at construction; its other factory methods hand this instance to
 * ExtractorsFactoryDefaults.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public final class Mp4ExtractorsFactory implements ExtractorsFactory {
    public final SubtitleParser.Factory subtitleParserFactory;

    public Mp4ExtractorsFactory(SubtitleParser.Factory factory) {
        this.subtitleParserFactory = factory;
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Each call passes the same stored factory, so every extractor array created here is built
        // with one subtitle parser factory.
        return FragmentedMp4Extractor.vdb(this.subtitleParserFactory);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return ExtractorsFactoryDefaults.setTextTrackTranscodingEnabled(this, z);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        // The final subtitleParserFactory field cannot change here, so createExtractors() on this
        // instance keeps using the constructor's factory.
        return ExtractorsFactoryDefaults.setSubtitleParserFactory(this, factory);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
