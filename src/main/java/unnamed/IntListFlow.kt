/*
 * Maps each Preferences snapshot into the ints held in the recentlyWatchedSeries comma string,
 * emitting through Collector one list per snapshot, or an empty list when the key is unset.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// === DATASTORE: int list flow - extracted from UserPreferences.kt ===
class IntListFlow(
    private val source: Flow<Preferences>,
    private val preferences: UserPreferences,
) : Flow<List<Int>> {
    override suspend fun collect(collector: FlowCollector<List<Int>>) {
        source.collect(Collector(collector, preferences))
    }

    class Collector(
        private val collector: FlowCollector<List<Int>>,
        private val preferences: UserPreferences,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val str = value[preferences.recentlyWatchedSeries]
            collector.emit(
                if (str != null) {
                    // Blank pieces and non-integers are dropped, so "3,,x,5" emits [3, 5]; order
                    // and duplicates are kept.
                    str.split(",").filter { it.isNotBlank() }.mapNotNull { it.toIntOrNull() }
                } else {
                    emptyList()
                },
            )
        }
    }
}
