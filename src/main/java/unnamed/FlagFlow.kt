/*
 * Turns a stream of Preferences snapshots into a stream of the launchToLive flag. Collecting it
 * collects the upstream through a private adapter that reads the key from each snapshot and
 * forwards the value.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlagFlow(
    val upstream: Flow<Preferences>,
    val userPreferences: UserPreferences
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector, userPreferences))
    }

    private class Collector(
        val collector: FlowCollector<Boolean>,
        val userPreferences: UserPreferences
    ) : FlowCollector<Preferences> {
        override suspend fun emit(preferences: Preferences) {
            // If the key is unset, this emits false rather than skipping, so each upstream
            // snapshot yields exactly one value.
            collector.emit(preferences.get(userPreferences.launchToLive) ?: false)
        }

    }
}
