/*
 * Acts both as a Media3 extractor factory and as a Task success continuation. Extractor creation
 * goes to Ac4Extractor.ulov, and the other factory methods go to shared default helpers that
 * receive this instance. then() casts the completed result to ConfigContainer and returns the task
 * produced by FirebaseRemoteConfig.obltqeai.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac4Extractor;

import com.google.android.gms.internal.firebase_auth_api.zzxr;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.nio.ByteBuffer;
import java.util.Map;

public final class ExtractorAdapter implements ExtractorsFactory, SuccessContinuation {
    /**
     * putInt writes at the current position and needs four bytes remaining. array() returns the
     * whole backing array, not just the written bytes, and throws if the buffer is read-only or
     * has no array. A null value throws when it is unboxed.
     */
    public static zzxr encodeInt(Integer value, ByteBuffer buffer) {
        return zzxr.zza(buffer.putInt(value.intValue()).array());
    }

    @Override
    public Extractor[] createExtractors() {
        return Ac4Extractor.ulov();
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return ExtractorsFactoryDefaults.experimentalSetTextTrackTranscodingEnabled(this, enabled);
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorsFactoryDefaults.setSubtitleParserFactory(this, factory);
    }

    @Override
    public Task then(Object result) {
        // A result that is not a ConfigContainer throws ClassCastException here.
        return FirebaseRemoteConfig.obltqeai((ConfigContainer) result);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
