/*
 * Each preferences snapshot from upstream is turned into the contentLoadingMode string, one
 * emission per snapshot.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryStringFlow(
    private val upstream: Flow<Preferences>,
    private val prefs: UserPreferences,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // An unset key yields "category", so collectors never receive null.
        upstream.collect { p -> collector.emit(p[prefs.contentLoadingMode] ?: "category") }
    }
}
