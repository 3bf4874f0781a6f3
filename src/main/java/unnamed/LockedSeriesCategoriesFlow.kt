/*
 * Turns each Preferences snapshot into the set of locked series categories. Each snapshot's stored
 * value passes through UserPreferences.parseCommaList, and every collect call collects source anew
 * through a fresh Collector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LockedSeriesCategoriesFlow(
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
            // toSet keeps one copy of any entry the parsed list repeats, so a value holding the
            // same category twice yields it once.
            collector.emit(UserPreferences.parseCommaList(value[prefs.lockedSeriesCategories]).toSet())
        }
    }
}
