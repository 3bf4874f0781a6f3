/*
 * Clears locally stored content: all rows of the live, VOD, series and EPG tables, categories of
 * three types, two repository caches, and the saved user preferences.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import javax.inject.Inject

class ContentCacheCleaner @Inject constructor(
    val categoryDao: CategoryDao,
    val liveStreamDao: LiveStreamDao,
    val vodStreamDao: VodStreamDao,
    val seriesDao: SeriesDao,
    val epgDao: EpgDao,
    val vodRepository: VodRepository,
    val seriesRepository: SeriesRepository,
    val userPreferences: UserPreferences
) : CacheCleaner {
    // Each step is isolated so that a failure does not stop the remaining ones.
    override suspend fun clearAll() {
        runCatching { liveStreamDao.deleteAll() }
        runCatching { vodStreamDao.deleteAll() }
        runCatching { seriesDao.deleteAll() }
        runCatching { epgDao.deleteAll() }
        // Categories are removed by type string, so rows whose type is anything other than these
        // three values are kept.
        runCatching { categoryDao.deleteByType("LIVE") }
        runCatching { categoryDao.deleteByType("VOD") }
        runCatching { categoryDao.deleteByType("SERIES") }
        runCatching { vodRepository.clearCache() }
        runCatching { seriesRepository.clearCache() }
        // Preferences are reset inside a DataStore edit transaction, so the cleared state is
        // written as one update.
        runCatching {
            userPreferences.dataStore.edit {
                userPreferences.clearAll(it)
            }
        }
    }
}
