/*
 * Emits the hiddenVodCategories entries as a set once per Preferences snapshot.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StringSetFlowCollector(
    private val collector: FlowCollector<Set<String>>,
    private val userPreferences: UserPreferences
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val raw = value.get(userPreferences.hiddenVodCategories)
        // toSet collapses repeated names from the parsed list into a single entry.
        collector.emit(UserPreferences.parseCommaList(raw).toSet())
    }
}
