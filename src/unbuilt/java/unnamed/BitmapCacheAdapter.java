/*
 * Adapts a BitmapCacheStore to the cache callbacks. store() puts the bitmap together with its
 * extras and its allocation size. load() always returns null, and trimToSize() does nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapCacheAdapter implements BitmapCacheCallbacks {

    public final BitmapCacheStore store;

    public BitmapCacheAdapter(BitmapCacheStore store) {
        this.store = store;
    }

    @Override
    public final void store(ImageCache.Key key, Bitmap b, Map<String, ? extends Object> extras) {
        int s = BitmapSizes.getAllocationSize(b);
        store.put(key, b, extras, s);
    }

    @Override
    public final ImageCache.Entry load(ImageCache.Key key) {
        return null;
    }

    @Override
    public final void trimToSize(int p0) {

    }
}
