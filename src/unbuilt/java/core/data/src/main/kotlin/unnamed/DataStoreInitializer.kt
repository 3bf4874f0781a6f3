/*
 * Supplies the shared SQLite store, returning the holder's cached instance or building one in a
 * store directory under the cache.
 */
package unnamed

import android.content.Context
import java.io.File
import okio.Path.Companion.toOkioPath

// Lazily creates the shared store once and caches it in the holder.
internal class DataStoreInitializer(
    private val config: StoreLoader.Config,
) : () -> SQLiteDataStore {
    override fun invoke(): SQLiteDataStore {
        val context: Context = config.context
        // Locking the holder stops concurrent first calls from each building a separate store.
        return synchronized(DataStoreHolder) {
            DataStoreHolder.instance ?: run {
                val builder = DataStoreFactory.Builder()
                val directory: File = storeDirectory(cacheDirectory(context))
                builder.directory = directory.toOkioPath()
                builder.build().also { DataStoreHolder.instance = it }
            }
        }
    }
}
