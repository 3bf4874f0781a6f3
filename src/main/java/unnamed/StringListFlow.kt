/*
 * Emits the categoryOrderVod preference as a list of strings, reparsed for every snapshot.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringListFlow(
    private val upstream: Flow<Preferences>,
    private val prefs: UserPreferences,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect { pref ->
            val parsed = UserPreferences.parseCommaList(pref[prefs.categoryOrderVod])
            collector.emit(parsed)
        }
    }
}
