/*
 * Turns each Preferences snapshot from source into the live player choice. Each collect call
 * subscribes to source again through a new Collector, one emission per snapshot.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerEnginePrefFlow(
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
            // A missing key yields null from get, so "exoplayer" is emitted.
            collector.emit(value.get(prefs.livePlayer) ?: "exoplayer")
        }
    }
}
