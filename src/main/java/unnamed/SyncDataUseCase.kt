package unnamed

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Orchestrates syncing categories and streams for live channels, movies and series
 * through their repositories.
 *
 * ## Sequential sync
 * [syncSequential] uses a **partial-failure strategy**: each data type is synced and
 * counted independently. Live failures never block movies, movies never block series.
 *
 * ## Invoke (batch)
 * Runs all six sync operations sequentially under a shared lock.
 */
class SyncDataUseCase @Inject constructor(
    private val liveRepository: LiveRepository,
    private val vodRepository: VodRepository,
    private val seriesRepository: SeriesRepository,
    private val userPreferences: UserPreferences,
) {

    companion object {
        /**
         * These locks live in the companion object, so every instance of this class shares them,
         * not just one injected copy.
         */
        private val sequentialSyncMutex = Mutex()
        private val streamSyncMutex = Mutex()
    }

    // ── Sequential sync ────────────────────────────────────────────────────

    /**
     * Run a sequential sync with partial-failure handling.
     *
     * @param onProgress called whenever a data type's status changes.
     *   Arguments: (dataType, newStatus)
     * @param requestedDataTypes if null → all types; else only requested
     * @return final [SyncStatus] with per-type counts and error messages.
     */
    suspend fun syncSequential(
        onProgress: suspend (SyncDataType, SyncStatus) -> Unit,
        requestedDataTypes: Set<SyncDataType>? = null,
    ): SyncStatus {
        var status = SyncStatus()

        // Read once; a playlist type change during the sync does not affect this run.
        val activePlaylistType = userPreferences.contentLoadingModeFlow.first()

        // ── Step A: Categories, then data streams (failures ignored) ──
        if (requestedDataTypes == null || SyncDataType.CATEGORIES in requestedDataTypes) {
            retryWithDelay { liveRepository.syncCategories(); true }
            retryWithDelay { vodRepository.syncCategories(); true }
            retryWithDelay { seriesRepository.syncCategories(); true }
            runCatching { liveRepository.syncStreams() }
            runCatching { vodRepository.syncLatest() }
            runCatching { seriesRepository.syncSeries() }
            // Step A records no counts or errors, so this reports the status unchanged.
            onProgress(SyncDataType.CATEGORIES, status)
        }

        // The per-type steps below only run when the active playlist type is "all"
        if (activePlaylistType != "all") {
            // Here only the category step has run, and the returned status holds no counts or
            // errors.
            return status
        }

        // ── Per data type: mark in-progress → count/sync → mark done or failed ──

        // Live
        if (requestedDataTypes == null || SyncDataType.LIVE in requestedDataTypes) {
            // Each type reports twice: this call before work starts, and a second call with the
            // result.
            onProgress(SyncDataType.LIVE, status)
            try {
                liveRepository.syncStreams()
                val liveCount = liveRepository.getCount().first()
                status = status.copy(
                    liveCount = liveCount,
                    liveError = null,
                )
            } catch (e: Exception) {
                status = status.copy(
                    liveError = e.message ?: "Failed to sync live channels",
                )
            }
            onProgress(SyncDataType.LIVE, status)
        }

        // Movies
        if (requestedDataTypes == null || SyncDataType.MOVIES in requestedDataTypes) {
            onProgress(SyncDataType.MOVIES, status)
            try {
                vodRepository.syncLatest()
                val movieCount = vodRepository.getCount().first()
                status = status.copy(
                    moviesCount = movieCount,
                    moviesError = null,
                )
            } catch (e: Exception) {
                status = status.copy(
                    moviesError = e.message ?: "Failed to sync movies",
                )
            }
            onProgress(SyncDataType.MOVIES, status)
        }

        // Series
        if (requestedDataTypes == null || SyncDataType.SERIES in requestedDataTypes) {
            onProgress(SyncDataType.SERIES, status)
            try {
                seriesRepository.syncSeries()
                val seriesCount = seriesRepository.getCount().first()
                status = status.copy(
                    seriesCount = seriesCount,
                    seriesError = null,
                )
            } catch (e: Exception) {
                status = status.copy(
                    seriesError = e.message ?: "Failed to sync series",
                )
            }
            onProgress(SyncDataType.SERIES, status)
        }

        return status
    }

    // ── Batch sync ─────────────────────────────────────────────────────────

    suspend operator fun invoke() {
        sequentialSyncMutex.withLock {
            // Categories
            retryWithDelay { liveRepository.syncCategories(); true }
            retryWithDelay { vodRepository.syncCategories(); true }
            retryWithDelay { seriesRepository.syncCategories(); true }
            // Data streams; failures are ignored
            runCatching { liveRepository.syncStreams() }
            runCatching { vodRepository.syncLatest() }
            runCatching { seriesRepository.syncSeries() }
        }
    }

    /**
     * Runs [block] up to three times until it returns true, waiting one second
     * between attempts. A thrown exception counts as a failed attempt.
     */
    private suspend fun retryWithDelay(
        block: suspend () -> Boolean,
    ) {
        // Three attempts with a one-second pause only between them, so at most two seconds of
        // waiting, e.g. fail, wait, fail, wait, fail.
        repeat(3) { attempt ->
            val success = runCatching { block() }.getOrDefault(false)
            if (success) return
            // attempt runs 0, 1, 2, so no delay follows the final attempt.
            if (attempt < 2) {
                delay(1_000L)
            }
        }
    }

    /**
     * Background refresh of live, series and movie streams on the IO dispatcher.
     * Skipped when the stored last sync time is not earlier than now; the sync
     * time is stored when at least one refresh succeeds.
     */
    suspend fun syncStreamsInBackground() {
        withContext(Dispatchers.IO) {
            // Captured before waiting on either lock. If another background sync finishes while
            // this one waits, it stores a later time, so the check below skips a second refresh.
            val now = System.currentTimeMillis()
            // Wait for a running batch sync to finish before taking the stream lock
            sequentialSyncMutex.withLock { }
            streamSyncMutex.withLock {
                // A failed read counts as 0, which never blocks the refresh.
                val lastSyncAt = runCatching { userPreferences.getLastFullSyncAt() }
                    .getOrDefault(0L)
                if (lastSyncAt >= now) return@withLock
                // Set by any one successful refresh; the three refreshes run independently of each
                // other.
                var synced = false
                try {
                    liveRepository.syncStreams()
                    synced = true
                } catch (_: Exception) {
                    // live sync failed
                }
                try {
                    seriesRepository.syncSeries()
                    synced = true
                } catch (_: Exception) {
                    // series sync failed
                }
                try {
                    vodRepository.syncLatest()
                    synced = true
                } catch (_: Exception) {
                    // movie sync failed
                }
                if (synced) {
                    runCatching {
                        // Stores the completion time, not the earlier `now`, so the skip check
                        // compares against when the refresh actually ended.
                        userPreferences.setLastFullSyncAt(System.currentTimeMillis())
                    }
                }
            }
        }
    }
}
