/*
 * Converts the hiddenCategoryIds preference into a set of Int ids for each preferences snapshot.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntSetFlow(
    private val upstream: Flow<Preferences>,
    private val prefs: UserPreferences,
) : Flow<Set<Int>> {
    override suspend fun collect(collector: FlowCollector<Set<Int>>) {
        upstream.collect { pref ->
            val list = CollectionUtils.nullToEmpty(pref[prefs.hiddenCategoryIds])
            // Entries that are not valid integers are dropped, and duplicates collapse into one
            // set element.
            val ints = list.mapNotNull { it.toIntOrNull() }.toSet()
            collector.emit(ints)
        }
    }
}
