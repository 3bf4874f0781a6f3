/*
 * Exposes a Set<Int> flow over a TypedKeyStore flow, handing each collect call's downstream
 * collector to a new IntSetFlowCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntSetFlow2(
    private val flow: Flow<TypedKeyStore>,
    private val userPreferences: UserPreferences
) : Flow<Set<Int>> {
    override suspend fun collect(collector: FlowCollector<Set<Int>>) {
        flow.collect(IntSetFlowCollector(collector, userPreferences))
    }
}
