package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ParsedIntSetFlowCollector(
    private val collector: FlowCollector<Set<Int>>,
    private val userPreferences: UserPreferences
) : FlowCollector<Preferences> {
    /**
     * Entries that are not ints are dropped, and repeated ids collapse into one.
     */
    override suspend fun emit(value: Preferences) {
        val raw = value.get(userPreferences.favoriteSeries)
        val parsed = UserPreferences.parseCommaList(raw)
            .mapNotNull { it.toIntOrNull() }
            .toSet()
        collector.emit(parsed)
    }
}
