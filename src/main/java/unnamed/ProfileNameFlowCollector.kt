/*
 * Maps each Preferences snapshot to one name read from the dashboardStyle key.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ProfileNameFlowCollector(
    private val collector: FlowCollector<String>,
    private val userPreferences: UserPreferences
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits "ghostwolf" rather than null.
        collector.emit(value.get(userPreferences.dashboardStyle) ?: "ghostwolf")
    }
}
