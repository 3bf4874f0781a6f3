/*
 * Pages through the portal's series list for one category, giving the collector an empty list
 * first and then the growing, de-duplicated list after each page. Nothing is emitted unless the
 * handshake succeeds and a last successful endpoint is known. Each newly seen series is also put
 * into seriesCache under its id.
 */
package unnamed

import com.zallafen.iptv.core.model.Series
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OfflineFirstSeriesRepository.collectSeriesStream(categoryId: String, collector: FlowCollector<List<Series>>) {
    val auth = try {
        stalkerAuthEngine.ensureHandshake()
    } catch (e: Exception) {
        return
    }
    val endpoint = stalkerSession.lastSuccessfulEndpoint ?: return

    var total = 0
    val out = mutableListOf<Series>()
    val seen = mutableSetOf<Int>()
    // Collectors get an empty list before the first request completes.
    collector.emit(emptyList())
    var iter = 0
    var maxPages = 250
    var page = 1
    while (page <= maxPages) {
        val resp = try {
            stalkerApi.getVodOrderedList(
                url = endpoint,
                macCookie = auth.macCookie,
                authorization = "Bearer ${auth.token}",
                type = "series",
                genre = categoryId,
                p = page,
            )
        } catch (e: Exception) {
            // A failed page request ends the stream, so the last list already emitted stays the
            // final value.
            return
        }

        val items = resp.js?.data.orEmpty()
        if (items.isEmpty()) break

        total += items.size
        items.forEach { item ->
            // Items without a numeric id get a synthetic one above the regular id range
            val raw = item.id?.substringBefore(":")?.toIntOrNull() ?: (3_000_000 + iter)
            // Duplicate ids across pages are skipped, and iter counts only the series actually
            // added.
            if (seen.add(raw)) {
                val series = Series(raw, item.name ?: item.o_name ?: "", item.screenshot_uri ?: "", categoryId, "", "", item.cmd)
                out.add(series)
                seriesCache[raw] = series
                iter++
            }
        }

        val seriesList = out.toList()
        collector.emit(seriesList)

        val tr = resp.js?.total_items ?: 0
        // The total counts raw items, duplicates included. With total_items 45 and 20 items per
        // page, the running total is 20, 40 and then 45, so the loop stops after page 3. Without a
        // total, only an empty page or the 250-page cap ends it.
        if (tr > 0 && total >= tr) break

        page++
    }
}
