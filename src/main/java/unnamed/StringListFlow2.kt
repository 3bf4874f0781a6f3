/*
 * Exposes a DataStore preferences flow as a flow of string lists, with each value passed through
 * StringListFlowCollector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringListFlow2(
    private val flow: Flow<Preferences>,
    private val userPreferences: UserPreferences
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect starts its own collection of the upstream preferences flow.
        flow.collect(StringListFlowCollector(collector, userPreferences))
    }
}
