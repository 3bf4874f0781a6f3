/*
 * Turns each Preferences snapshot into a set of hidden live categories parsed by
 * UserPreferences.parseCommaList. Every collect call collects source anew through a new Collector,
 * emitting one set per snapshot.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringSetPrefFlowC(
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
            // Repeated entries in the parsed list appear once after toSet.
            collector.emit(UserPreferences.parseCommaList(value[prefs.hiddenLiveCategories]).toSet())
        }
    }
}
