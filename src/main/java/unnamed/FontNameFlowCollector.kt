/*
 * Turns each Preferences snapshot into one font name, read from the appFont key.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FontNameFlowCollector(
    private val collector: FlowCollector<String>,
    private val userPreferences: UserPreferences
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key emits "varelaround" instead of null.
        collector.emit(value.get(userPreferences.appFont) ?: "varelaround")
    }
}
