/*
 * Turns a stream of Preferences snapshots into a stream of integer lists parsed from the
 * recentlyWatchedVod string. A private adapter parses each snapshot and forwards the result
 * downstream.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntListFlow2(
    val upstream: Flow<Preferences>,
    val userPreferences: UserPreferences
) : Flow<List<Int>> {
    override suspend fun collect(collector: FlowCollector<List<Int>>) {
        upstream.collect(Collector(collector, userPreferences))
    }

    private class Collector(
        val collector: FlowCollector<List<Int>>,
        val userPreferences: UserPreferences
    ) : FlowCollector<Preferences> {
        override suspend fun emit(preferences: Preferences) {
            // For a stored "3,,x,7", the split gives ["3","","x","7"]. The blank entry is dropped
            // and "x" fails to parse, so [3, 7] is emitted. An unset key emits an empty list.
            collector.emit(
                preferences.get(userPreferences.recentlyWatchedVod)
                    ?.split(",")
                    ?.filterNot { it.isBlank() }
                    ?.mapNotNull { it.toIntOrNull() }
                    ?: emptyList()
            )
        }

    }
}
