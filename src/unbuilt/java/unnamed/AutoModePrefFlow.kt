package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoModePrefFlow(
    private val source: Flow<TypedKeyStore>,
    private val prefs: UserPreferences
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(Collector(collector, prefs))
    }

    private class Collector(
        private val collector: FlowCollector<String>,
        private val prefs: UserPreferences
    ) : FlowCollector<TypedKeyStore> {

        override suspend fun emit(value: TypedKeyStore) {
            // An unset streamQuality key emits "auto", so collectors always receive a non-null
            // string for each store snapshot.
            collector.emit(value.get(prefs.streamQuality) ?: "auto")
        }
    }
}
