/*
 * Turns a stream of Preferences snapshots into a stream of id-to-position maps parsed from the
 * seriesPlaybackPositions string. A private adapter parses each snapshot and forwards the map
 * downstream.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongMapFlow(
    val upstream: Flow<Preferences>,
    val userPreferences: UserPreferences
) : Flow<Map<Int, Long>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, Long>>) {
        upstream.collect(Collector(collector, userPreferences))
    }

    private class Collector(
        val collector: FlowCollector<Map<Int, Long>>,
        val userPreferences: UserPreferences
    ) : FlowCollector<Preferences> {
        override suspend fun emit(preferences: Preferences) {
            // Stored as comma-separated "id:position" pairs
            collector.emit(
                preferences.get(userPreferences.seriesPlaybackPositions)?.split(",")?.filter { it.contains(":") }?.associate {
                    // A non-numeric id becomes key 0, and a missing or bad position becomes 0L, so
                    // "4:1200,x:5,7:" yields {4=1200, 0=5, 7=0}. Any later duplicate id overwrites
                    // an earlier one. An unset key emits an empty map.
                    val parts = it.split(":")
                    (parts[0].toIntOrNull() ?: 0) to (parts.getOrNull(1)?.toLongOrNull() ?: 0L)
                } ?: mapOf()
            )
        }
    }
}
