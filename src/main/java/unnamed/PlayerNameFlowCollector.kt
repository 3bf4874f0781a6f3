/*
 * Maps each Preferences snapshot to one player name from the vodPlayer key.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PlayerNameFlowCollector(
    private val collector: FlowCollector<String>,
    private val userPreferences: UserPreferences
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits "exoplayer" rather than null.
        collector.emit(value.get(userPreferences.vodPlayer) ?: "exoplayer")
    }
}
