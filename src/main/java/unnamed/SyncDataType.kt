package unnamed

/**
 * The steps of SyncDataUseCase.syncSequential, in the order they run.
 */
enum class SyncDataType { CATEGORIES, LIVE, MOVIES, SERIES }
