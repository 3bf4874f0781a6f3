/*
 * Exposes the dashboard style name as a Flow<String>, collecting the Preferences flow through a
 * new ProfileNameFlowCollector per collect call.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileNameFlow(
    private val flow: Flow<Preferences>,
    private val userPreferences: UserPreferences
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ProfileNameFlowCollector(collector, userPreferences))
    }
}
