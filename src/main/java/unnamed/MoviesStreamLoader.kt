/*
 * Logs in through the Stalker handshake, then asks for one category's VOD list page by page. It
 * drops items with a blank cmd or an id already seen, and caches each new movie in the
 * repository's stream cache. Collectors first get an empty list, then a fresh snapshot of all
 * movies after every page. If the handshake fails or no endpoint is known, nothing is emitted.
 */
package unnamed

import com.zallafen.iptv.core.model.VodStream
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pages through the Stalker VOD list of [categoryId] and emits the movies gathered so far after every page.
 */
suspend fun FlowCollector<List<VodStream>>.loadMoviesStream(
    repository: OfflineFirstVodRepository,
    categoryId: String
) {
    val auth = try {
        repository.stalkerAuthEngine.ensureHandshake()
    } catch (e: Exception) {
        return
    }
    val endpoint = repository.stalkerSession.getLastSuccessfulEndpoint() ?: return
    val allStreams = mutableListOf<VodStream>()
    val seenStreamIds = mutableSetOf<Int>()
    // Collectors get an empty list before the first request returns.
    emit(emptyList())
    var page = 1
    var loadedItems = 0
    var anonymousIndex = 0
    // Hard cap of 250 pages. A failed request or an empty page also ends the loop, and whatever
    // was already emitted stays.
    while (page <= 250) {
        val response = try {
            repository.stalkerApi.getVodOrderedList(
                url = endpoint,
                macCookie = auth.macCookie,
                authorization = "Bearer ${auth.token}",
                category = categoryId,
                p = page
            )
        } catch (e: Exception) {
            break
        }

        val data = response.js?.data
        if (data.isNullOrEmpty()) {
            break
        }

        // Counts every raw item, including ones later skipped for a blank cmd or a duplicate id,
        // because it is compared with the server's total_items.
        loadedItems += data.size

        data.forEach { stalkerItem ->
            val command = stalkerItem.cmd?.takeIf { it.isNotBlank() } ?: return@forEach
            // Items without a numeric id get a synthetic one based on the number of streams added so far
            val streamId = stalkerItem.id?.substringAfterLast(":")?.toIntOrNull()
                ?: (2_000_000 + anonymousIndex)
            // An id like "vod:42" parses to 42, and an id without a colon is parsed whole. When an
            // id repeats, only its first movie is kept.
            if (!seenStreamIds.add(streamId)) {
                return@forEach
            }

            val movie = VodStream(
                id = streamId,
                name = stalkerItem.name ?: stalkerItem.o_name.orEmpty(),
                streamIcon = stalkerItem.screenshot_uri.orEmpty(),
                categoryId = categoryId,
                rating = "",
                added = "",
                containerExtension = "mp4",
                stalkerCmd = command
            )
            allStreams += movie
            repository.streamCache[streamId] = movie
            anonymousIndex++
        }

        // A copy is emitted so later pages don't change lists already handed to collectors.
        emit(allStreams.toList())

        // With total_items 40 and 14 items per page, loadedItems reaches 42 after page 3 and the
        // loop stops. A missing or zero total leaves only the empty-page and page-cap exits.
        val totalItems = response.js?.total_items ?: 0
        if (totalItems > 0 && loadedItems >= totalItems) {
            break
        }
        page += 1
    }
}
