/*
 * Reads the vodPlaybackPositions string and emits it parsed into an id-to-position map, or an
 * empty map when the key is unset.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LongByIntMapFlowCollector(
    private val collector: FlowCollector<Map<Int, Long>>,
    private val userPreferences: UserPreferences
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val raw = value.get(userPreferences.vodPlaybackPositions)
        // Comma-separated "id:position" entries; unparsable parts fall back to zero
        val parsed = raw?.split(",")?.filter { it.contains(":") }?.associate { token ->
            val parts = token.split(":")
            (parts[0].toIntOrNull() ?: 0) to (parts.getOrNull(1)?.toLongOrNull() ?: 0L)
        } ?: emptyMap()
        // Example: "5:100,abc,5:200" gives {5=200}, because "abc" lacks a colon and associate
        // keeps the later duplicate id.
        collector.emit(parsed)
    }
}
