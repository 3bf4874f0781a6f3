package unnamed

import com.zallafen.iptv.feature.vod.impl.VodViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Prepares the repository, fetches the latest list in parallel and then
 * either all streams or only the currently selected category.
 * Any failure ends the sync silently.
 */
suspend fun CoroutineScope.syncData(viewModel: VodViewModel) {
    try {
        viewModel.repository.syncCategories()
    } catch (e: Exception) {
        // Without a prepared repository nothing is fetched, not even the latest list.
        return
    }

    // Fetch the latest list in parallel.
    val latestDeferred = async { viewModel.repository.syncLatest() }

    // "all" fetches every stream, otherwise only the selected category.
    try {
        if (viewModel.selectedType == "all") {
            val streams = async { viewModel.repository.syncStreams() }
            streams.await()
        } else {
            // The list is reset on every sync, so it holds at most one category.
            viewModel.fetchedCategoryIds.clear()
            viewModel.categoryFilter.value?.takeUnless { it in listOf(
                "latest", "favorites", "recently"
            ) }?.let { cat ->
                viewModel.fetchedCategoryIds.add(cat)
                // A category failure is swallowed here, so the latest list is still awaited.
                try { viewModel.repository.syncStreamsByCategory(cat) } catch (e: Exception) {}
            }
        }
    } catch (e: Exception) {
        // Returning here leaves latestDeferred unawaited.
        return
    }

    // Failures of the latest fetch are ignored.
    try { latestDeferred.await() } catch (e: Exception) { }
}
