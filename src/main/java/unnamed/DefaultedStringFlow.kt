/*
 * Emits the stored parentalPin string for every preferences snapshot that upstream delivers.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultedStringFlow(
    private val upstream: Flow<Preferences>,
    private val prefs: UserPreferences,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // When the key is absent, a fixed fallback string is emitted instead of null.
        upstream.collect { collector.emit(it[prefs.parentalPin] ?: "3536") }
    }
}
