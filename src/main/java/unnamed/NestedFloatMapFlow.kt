package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// === DATASTORE: nested float map flow - extracted from UserPreferences.kt ===
class NestedFloatMapFlow(
    private val source: Flow<Preferences>,
    private val preferences: UserPreferences,
) : Flow<Map<Int, Map<Int, Float>>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, Map<Int, Float>>>) {
        source.collect(Collector(collector, preferences))
    }

    class Collector(
        private val collector: FlowCollector<Map<Int, Map<Int, Float>>>,
        private val preferences: UserPreferences,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Each stored snapshot yields one nested map; the raw seriesEpisodeProgress value,
            // which may be null, is passed unchanged to parseEpisodeProgressMap.
            collector.emit(UserPreferences.parseEpisodeProgressMap(value[preferences.seriesEpisodeProgress]))
        }
    }
}
