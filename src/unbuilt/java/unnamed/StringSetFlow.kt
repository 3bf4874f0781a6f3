package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringSetFlow(
    private val flow: Flow<TypedKeyStore>,
    private val userPreferences: UserPreferences
) : Flow<Set<String>> {
    /**
     * Each store value reaches the collector as a set of strings.
     */
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        flow.collect(StringSetFlowCollector(collector, userPreferences))
    }
}
