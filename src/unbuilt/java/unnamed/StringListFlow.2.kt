package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringListFlow(
    private val flow: Flow<TypedKeyStore>,
    private val userPreferences: UserPreferences
) : Flow<List<String>> {
    /**
     * Each store value reaches the collector as a list of strings.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flow.collect(StringListFlowCollector(collector, userPreferences))
    }
}
