/*
 * Decodes seriesLastEpisode, stored as comma-separated key:value text, into an Int-to-Int map,
 * emitting one map per snapshot.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntMapFlow(
    private val upstream: Flow<Preferences>,
    private val prefs: UserPreferences,
) : Flow<Map<Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, Int>>) {
        upstream.collect { preferences ->
            val raw = preferences[prefs.seriesLastEpisode]
            val parsed = if (raw == null) {
                emptyMap()
            } else {
                // Entries without a colon are dropped, unparsable parts become 0, and a repeated
                // key keeps its last value, e.g. "5:2,x:3,5:7" gives {5=7, 0=3}.
                raw.split(",")
                    .filter { it.contains(":") }
                    .associate { entry ->
                        val parts = entry.split(":")
                        (parts[0].toIntOrNull() ?: 0) to (parts.getOrNull(1)?.toIntOrNull() ?: 0)
                    }
            }
            collector.emit(parsed)
        }
    }
}
