/*
 * Calls forceRefresh on firebaseRefresher, returning false whenever it throws an Exception.
 */
package unnamed

internal suspend fun DomainFailoverInterceptor.refreshFirebase() = try {
    firebaseRefresher.get().forceRefresh()
} catch (e: Exception) {
    false
}
