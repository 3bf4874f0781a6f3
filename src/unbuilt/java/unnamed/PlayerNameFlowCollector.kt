package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PlayerNameFlowCollector(
    private val collector: FlowCollector<String>,
    private val userPreferences: UserPreferences
) : FlowCollector<TypedKeyStore> {
    /**
     * A missing value falls back to "exoplayer", so a name is always emitted.
     */
    override suspend fun emit(value: TypedKeyStore) {
        collector.emit(value.get(userPreferences.vodPlayer) ?: "exoplayer")
    }
}
