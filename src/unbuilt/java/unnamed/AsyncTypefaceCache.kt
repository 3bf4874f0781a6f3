/*
 * Caches the results of asynchronous typeface loads, keyed by font, behind one shared lock.
 * loadTypeface looks in cache and then nullCache, and on a miss runs the loader outside the lock.
 * It then records a null result in nullCache and any other result in cache. getCachedResult and
 * storeResult use the same lookup and storage split without loading. Every public method calls
 * checkMainThread before touching the stores.
 */
package unnamed

public class AsyncTypefaceCache {
    public val lock: z23 = z23()

    /**
     * The wrapper lets a stored null count as a hit. A lookup that returns this object with a null
     * result is different from a lookup that returns no object.
     */
    public class AsyncTypefaceResult(
        public val result: Any?
    ) {
        override fun equals(other: Any?): Boolean = other is AsyncTypefaceResult && result == other.result

        override fun hashCode(): Int = result?.hashCode() ?: 0

        override fun toString(): String = "AsyncTypefaceResult(result=$result)"
    }

    public class TypefaceKey(
        public val font: sh0,
        public val loaderKey: Any?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypefaceKey) return false
            if (font != other.font) return false
            if (loaderKey != other.loaderKey) return false
            return true
        }

        /**
         * Uses the same two fields as equals; a null loaderKey adds 0.
         */
        override fun hashCode(): Int = 31 * font.hashCode() + (loaderKey?.hashCode() ?: 0)

        override fun toString(): String = "Key(font=$font, loaderKey=$loaderKey)"
    }

    public suspend fun loadTypeface(
        font: sh0,
        threadChecker: ThreadChecker,
        loader: suspend () -> Any?
    ): Any? {
        threadChecker.checkMainThread()

        // loaderKey is always null here, so keys differ only by font.
        val key = TypefaceKey(font, loaderKey = null)
        val cachedResult = synchronized(lock) {
            cache.ulov(key) ?: nullCache.ulov(key)
        }

        // A cached null result also returns here, so a loader that produced null is not run again
        // for that font.
        if (cachedResult != null) {
            return cachedResult.result
        }

        // Loaded results are never kept permanently here
        val storePermanently = false
        // The loader runs without holding the lock. Two calls for the same font can therefore both
        // miss and both load.
        val value = loader()
        synchronized(lock) {
            if (value == null) {
                nullCache.vdok(key, AsyncTypefaceResult(result = null))
            } else if (storePermanently) {
                nullCache.vdok(key, AsyncTypefaceResult(result = value))
            } else {
                cache.vdb(key, AsyncTypefaceResult(result = value))
            }
        }
        return value
    }

    public fun getCachedResult(
        font: sh0,
        threadChecker: ThreadChecker
    ): AsyncTypefaceResult? {
        threadChecker.checkMainThread()

        val key = TypefaceKey(font, loaderKey = null)
        return synchronized(lock) {
            cache.ulov(key) ?: nullCache.ulov(key)
        }
    }

    /**
     * Stores with the same rule as loadTypeface: null goes to nullCache, anything else goes to
     * cache.
     */
    public fun storeResult(
        font: sh0,
        threadChecker: ThreadChecker,
        result: Any?
    ) {
        threadChecker.checkMainThread()

        val key = TypefaceKey(font, loaderKey = null)
        synchronized(lock) {
            if (result == null) {
                nullCache.vdok(key, AsyncTypefaceResult(result = null))
            } else {
                cache.vdb(key, AsyncTypefaceResult(result = result))
            }
        }
    }

    public val cache: re1<TypefaceKey, AsyncTypefaceResult> = re1()
    public val nullCache: ws2<TypefaceKey, AsyncTypefaceResult> = ws2(0)
}
