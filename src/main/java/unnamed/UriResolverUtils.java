/*
 * Resolver helper that returns the given Uri unchanged and never uses the resolver.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.ResolvingDataSource;

public final class UriResolverUtils {
    public static Uri resolve(ResolvingDataSource.Resolver resolver, Uri uri) {
        return uri;
    }
}
