package unnamed

/**
 * Wipes the local catalogue when the bound source changes (ActivationPortalBinder).
 */
interface CacheCleaner {
    suspend fun clearAll()
}
