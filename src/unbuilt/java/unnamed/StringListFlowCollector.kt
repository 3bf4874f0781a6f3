package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StringListFlowCollector(
    private val collector: FlowCollector<List<String>>,
    private val userPreferences: UserPreferences
) : FlowCollector<TypedKeyStore> {
    /**
     * Uses the UserPreferences parser, whose result must be a List, not a Set.
     */
    override suspend fun emit(value: TypedKeyStore) {
        val raw = value.get(userPreferences.categoryOrderLive)
        collector.emit(userPreferences.parseCommaList(raw))
    }
}
