/*
 * Exposes favorite series ids as a Set<Int> flow by collecting the Preferences flow through a new
 * ParsedIntSetFlowCollector per collect call.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParsedIntSetFlow(
    private val flow: Flow<Preferences>,
    private val userPreferences: UserPreferences
) : Flow<Set<Int>> {
    override suspend fun collect(collector: FlowCollector<Set<Int>>) {
        flow.collect(ParsedIntSetFlowCollector(collector, userPreferences))
    }
}
