/*
 * Each preferences snapshot from upstream is turned into the liveCardMode flag, so one Boolean is
 * emitted per snapshot.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow(
    private val upstream: Flow<Preferences>,
    private val prefs: UserPreferences,
) : Flow<Boolean> {
    /**
     * Every call starts its own collection of upstream and suspends until upstream ends.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Default = true.
        upstream.collect { collector.emit(it[prefs.liveCardMode] ?: true) }
    }
}
