package unnamed

/**
 * The account state that OfflineFirstLiveRepository.checkConnection reads from the panel's answer.
 */
enum class ConnectionState { OK, EXPIRED, DISABLED, WRONG_CREDENTIALS, UNREACHABLE }
