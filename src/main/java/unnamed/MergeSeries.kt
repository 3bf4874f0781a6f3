/*
 * Prefers the new series list and falls back to converting the stored entities only when the new
 * list is empty.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.SeriesEntity
import com.zallafen.iptv.core.model.Series

internal fun mergeSeries(
    newSeries: List<Series>,
    existing: List<SeriesEntity>
): List<Series> {
    return if (newSeries.isEmpty()) existing.map { it.toSeries() } else newSeries
}
