/*
 * Turns each Preferences snapshot into a set of hidden series categories parsed by
 * UserPreferences.parseCommaList. Every collect call collects source again through a fresh
 * Collector, emitting one set per snapshot, in source order.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringSetPrefFlowD(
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
            // toSet keeps one copy of any category the parsed list repeats.
            collector.emit(UserPreferences.parseCommaList(value[prefs.hiddenSeriesCategories]).toSet())
        }
    }
}
