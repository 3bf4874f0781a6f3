/*
 * Exposes stored playback positions as a map flow; each collect runs the Preferences flow through
 * a new LongByIntMapFlowCollector, which does the parsing.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongByIntMapFlow(
    private val flow: Flow<Preferences>,
    private val userPreferences: UserPreferences
) : Flow<Map<Int, Long>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, Long>>) {
        flow.collect(LongByIntMapFlowCollector(collector, userPreferences))
    }
}
