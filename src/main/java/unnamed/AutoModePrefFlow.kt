/*
 * Turns each Preferences snapshot from source into the stream quality string. Every collect call
 * wraps the downstream collector and collects source anew, so values arrive in source order.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoModePrefFlow(
    private val source: Flow<Preferences>,
    private val prefs: UserPreferences
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(Collector(collector, prefs))
    }

    private class Collector(
        private val collector: FlowCollector<String>,
        private val prefs: UserPreferences
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // An unset key reads as null, so the fallback "auto" is emitted.
            collector.emit(value.get(prefs.streamQuality) ?: "auto")
        }
    }
}
