/*
 * Emits the live category order, split by UserPreferences.parseCommaList, once per Preferences
 * snapshot.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StringListFlowCollector(
    private val collector: FlowCollector<List<String>>,
    private val userPreferences: UserPreferences
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val raw = value.get(userPreferences.categoryOrderLive)
        // No toSet is applied here, so the parsed list passes through unchanged.
        collector.emit(UserPreferences.parseCommaList(raw))
    }
}
