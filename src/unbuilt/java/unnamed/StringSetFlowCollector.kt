package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StringSetFlowCollector(
    private val collector: FlowCollector<Set<String>>,
    private val userPreferences: UserPreferences
) : FlowCollector<TypedKeyStore> {
    /**
     * Reads the hidden categories key and emits the parsed set without filtering.
     */
    override suspend fun emit(value: TypedKeyStore) {
        val raw = value.get(userPreferences.hiddenVodCategories)
        collector.emit(CollectionUtils.parseCommaList(raw))
    }
}
