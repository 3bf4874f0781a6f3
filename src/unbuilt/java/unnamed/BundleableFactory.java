/*
 * One class filling two unrelated callback roles. As a Bundleable creator, it uses kind to choose
 * which type to rebuild from a Bundle. As a version extractor, it casts its argument to Context
 * and delegates to FirebaseCommonRegistrar, ignoring kind.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.HeartRating;
import androidx.media3.common.ThumbRating;
import androidx.media3.session.CommandButton;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class BundleableFactory implements Bundleable.Creator, LibraryVersionComponent.VersionExtractor {
    public final int kind;

    public BundleableFactory(int i) {
        this.kind = i;
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 0 rebuilds a HeartRating and 1 a ThumbRating, and every other value, negatives
        // included, falls to CommandButton.
        switch (this.kind) {
            case 0:
                return HeartRating.fromBundle(bundle);
            case 1:
                return ThumbRating.fromBundle(bundle);
            default:
                return CommandButton.fromBundle(bundle);
        }
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.extractFromContext((Context) obj);
    }
}
