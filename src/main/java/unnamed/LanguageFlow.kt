/*
 * Emits the appLanguage value of each Preferences snapshot from the source flow, with "en" when
 * the key is unset; collect forwards every snapshot through Collector, so downstream gets one
 * string per snapshot, repeats included.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanguageFlow(
    private val source: Flow<Preferences>,
    private val preferences: UserPreferences,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(Collector(collector, preferences))
    }

    class Collector(
        private val collector: FlowCollector<String>,
        private val preferences: UserPreferences,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(
                value[
                    preferences.appLanguage,
                ] ?: "en",
            )
        }
    }
}
