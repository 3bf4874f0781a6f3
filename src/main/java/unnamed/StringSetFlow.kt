/*
 * Exposes hidden VOD categories as a Set<String> flow, collecting the Preferences flow through a
 * new StringSetFlowCollector per collect call.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringSetFlow(
    private val flow: Flow<Preferences>,
    private val userPreferences: UserPreferences
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        flow.collect(StringSetFlowCollector(collector, userPreferences))
    }
}
