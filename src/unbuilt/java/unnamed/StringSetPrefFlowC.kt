package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringSetPrefFlowC(
    private val source: Flow<TypedKeyStore>,
    private val prefs: UserPreferences
) : Flow<Set<String>> {

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        // Each collect call re-subscribes to source with a fresh Collector; nothing is shared
        // between collections.
        source.collect(Collector(collector, prefs))
    }

    private class Collector(
        private val collector: FlowCollector<Set<String>>,
        private val prefs: UserPreferences
    ) : FlowCollector<TypedKeyStore> {

        override suspend fun emit(value: TypedKeyStore) {
            // An absent key emits an empty set.
            collector.emit(value.get(prefs.hiddenLiveCategories) ?: emptySet())
        }
    }
}
