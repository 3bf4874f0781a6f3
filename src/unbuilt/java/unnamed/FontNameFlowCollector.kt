package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FontNameFlowCollector(
    private val collector: FlowCollector<String>,
    private val userPreferences: UserPreferences
) : FlowCollector<TypedKeyStore> {
    /**
     * A missing app font falls back to "varelaround", so a name is always emitted.
     */
    override suspend fun emit(value: TypedKeyStore) {
        collector.emit(value.get(userPreferences.appFont) ?: "varelaround")
    }
}
