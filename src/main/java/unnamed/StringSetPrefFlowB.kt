/*
 * Turns each Preferences snapshot into a set of locked live categories parsed by
 * UserPreferences.parseCommaList. Every collect call collects source again through a new
 * Collector, emitting one set per snapshot.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringSetPrefFlowB(
    private val source: Flow<Preferences>,
    private val prefs: UserPreferences
) : Flow<Set<String>> {

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        source.collect(Collector(collector, prefs))
    }

    private class Collector(
        private val collector: FlowCollector<Set<String>>,
        private val prefs: UserPreferences
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // toSet collapses repeated entries from the parsed list into one.
            collector.emit(UserPreferences.parseCommaList(value[prefs.lockedLiveCategories]).toSet())
        }
    }
}
