package unnamed

import com.google.gson.stream.JsonReader
import com.zallafen.iptv.core.database.entity.LiveStreamEntity

class LiveStreamsSyncJob(private val repository: OfflineFirstLiveRepository) {

    suspend fun run() {
        // An active Stalker session is synced by its own path and skips the Xtream fetch.
        if (repository.stalkerSession.isActive) {
            repository.syncStalkerChannels()
            return
        }
        // Taken before the fetch so that every row written by this run is stamped no earlier than
        // this mark.
        val syncStartMillis = System.currentTimeMillis()
        // Pre-allocate for ~80k channels
        val entities = ArrayList<LiveStreamEntity>(80_000)

        // Hold the OkHttp connection open only for the duration of the JSON parse.
        // charStream() delegates to this body, so it must stay alive until endArray().
        repository.xtreamApi.getLiveStreamsRaw("get_live_streams").use { body ->
            val reader = JsonReader(body.charStream())
            reader.isLenient = true
            reader.beginArray()
            var idx = 0
            while (reader.hasNext()) {
                entities.add(repository.parseLiveStream(reader, idx, syncStartMillis))
                idx++
            }
            reader.endArray()
        }

        // Skip the write when the list is empty, since deleteStale would otherwise treat every
        // stored row as stale.
        if (entities.isEmpty()) return

        // Insert the fresh rows, then drop the rows not refreshed by this sync.
        repository.liveStreamDao.insertAll(entities)
        repository.liveStreamDao.deleteStale(syncStartMillis)
    }
}
