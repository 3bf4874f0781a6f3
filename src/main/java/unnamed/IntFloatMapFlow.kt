/*
 * Turns each Preferences snapshot from the source flow into a map of int ids to floats, read from
 * the comma string under vodWatchProgress. collect wraps the downstream collector in Collector,
 * which emits one map per snapshot, or an empty map when the key is unset.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntFloatMapFlow(
    private val source: Flow<Preferences>,
    private val preferences: UserPreferences,
) : Flow<Map<Int, Float>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, Float>>) {
        source.collect(Collector(collector, preferences))
    }

    class Collector(
        private val collector: FlowCollector<Map<Int, Float>>,
        private val preferences: UserPreferences,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val str = value[preferences.vodWatchProgress]
            collector.emit(
                if (str != null) {
                    // Only "id:value" entries are kept
                    str.split(",").filter { it.contains(":") }.associate {
                        // For "5:0.5,7:,x:y" this gives {5=0.5, 7=0.0, 0=0.0}: an id or value that
                        // does not parse falls back to 0, and associate keeps the last value for a
                        // repeated id.
                        val parts = it.split(":")
                        (parts[0].toIntOrNull() ?: 0) to (parts.getOrNull(1)?.toFloatOrNull() ?: 0f)
                    }
                } else {
                    emptyMap()
                },
            )
        }
    }
}
