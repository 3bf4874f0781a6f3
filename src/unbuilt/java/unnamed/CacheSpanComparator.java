/*
 * Orders cache spans for least-recently-used eviction by handing both spans to
 * LeastRecentlyUsedCacheEvictor.ulov. Arguments that are not CacheSpan objects fail the cast.
 */
package unnamed;

import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;

import java.util.Comparator;

public final class CacheSpanComparator implements Comparator {
    @Override
    public final int compare(
        Object first, Object second
    ) {
        return LeastRecentlyUsedCacheEvictor.ulov(
            (CacheSpan) first,
            (CacheSpan) second
        );
    }
}
