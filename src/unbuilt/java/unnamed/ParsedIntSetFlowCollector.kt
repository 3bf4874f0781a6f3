package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ParsedIntSetFlowCollector(
    private val collector: FlowCollector<Set<Int>>,
    private val userPreferences: UserPreferences
) : FlowCollector<TypedKeyStore> {
    /**
     * Entries IntParser cannot read are dropped, and repeated ids collapse into one.
     */
    override suspend fun emit(value: TypedKeyStore) {
        val raw = value.get(userPreferences.favoriteSeries)
        val parsed = CollectionUtils.parseCommaList(raw)
            .mapNotNull { IntParser.parseInt(it) }
            .toSet()
        collector.emit(parsed)
    }
}
