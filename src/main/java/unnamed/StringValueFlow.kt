/*
 * Forwards the lastLiveCategory entry of each Preferences snapshot downstream, one value per
 * snapshot through Collector, with null emitted when the key is unset because no default is
 * applied.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringValueFlow(
    private val source: Flow<Preferences>,
    private val preferences: UserPreferences,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(Collector(collector, preferences))
    }

    class Collector(
        private val collector: FlowCollector<String?>,
        private val preferences: UserPreferences,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[preferences.lastLiveCategory])
        }
    }
}
