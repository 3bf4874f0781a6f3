package unnamed

/**
 * Counts and error messages of a SyncDataUseCase.syncSequential run, per data type.
 */
data class SyncStatus(
    val liveCount: Int = 0,
    val liveError: String? = null,
    val moviesCount: Int = 0,
    val moviesError: String? = null,
    val seriesCount: Int = 0,
    val seriesError: String? = null,
)
