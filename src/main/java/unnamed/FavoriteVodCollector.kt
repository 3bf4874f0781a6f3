package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that parses favorite VOD strings into a unique set of Ints,
 * skipping entries that are not valid integers.
 */
class FavoriteVodCollector(
    private val collector: FlowCollector<Set<Int>>,
    private val prefs: UserPreferences
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Unparseable entries are dropped; "7" and "07" both parse to 7, so toSet merges them into
        // one.
        val parsed = UserPreferences.parseCommaList(value[prefs.favoriteVod])
            .mapNotNull { it.toIntOrNull() }
            .toSet()
        collector.emit(parsed)
    }
}
