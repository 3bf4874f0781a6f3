package unnamed

private suspend fun DomainFailoverInterceptor.refreshFirebase() = try {
    firebaseRefresher.get().forceRefresh()
} catch (e: Exception) {
    false
}
