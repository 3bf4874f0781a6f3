package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ProfileNameFlowCollector(
    private val collector: FlowCollector<String>,
    private val userPreferences: UserPreferences
) : FlowCollector<TypedKeyStore> {
    /**
     * A missing dashboard style falls back to "ghostwolf", so a name is always emitted.
     */
    override suspend fun emit(value: TypedKeyStore) {
        collector.emit(value.get(userPreferences.dashboardStyle) ?: "ghostwolf")
    }
}
