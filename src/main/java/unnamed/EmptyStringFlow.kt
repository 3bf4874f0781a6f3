/*
 * Reads activePlaylistId from each preferences snapshot and emits it as a String.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyStringFlow(
    private val upstream: Flow<Preferences>,
    private val prefs: UserPreferences,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A missing key emits an empty string, so collectors cannot tell an unset key from a
        // stored empty value.
        upstream.collect { collector.emit(it[prefs.activePlaylistId] ?: "") }
    }
}
