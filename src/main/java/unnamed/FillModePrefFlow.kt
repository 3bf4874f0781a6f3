/*
 * Turns each Preferences snapshot from source into the live aspect ratio string. Every collect
 * call wraps the downstream collector in a new Collector and collects source again, emitting once
 * per snapshot.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FillModePrefFlow(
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
            // When the key is unset, get returns null and "fill" is emitted.
            collector.emit(value.get(prefs.liveAspectRatio) ?: "fill")
        }
    }
}
