/*
 * Syncs live categories first, then streams. In "all" mode it calls syncStreams; otherwise it
 * resets collapsedCategories to hold only the selected category and syncs that one category.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.LiveViewModel

internal suspend fun syncDataAction(model: LiveViewModel) {
    try {
        model.liveRepository.syncCategories()
    } catch (e: Exception) {
        // A failed category sync skips stream syncing entirely.
        return
    }

    try {
        if (model.contentLoadingMode == "all") {
            model.liveRepository.syncStreams()
        } else {
            model.collapsedCategories.clear()
            val selected = model.selectedCategoryId.value
            // Nothing is synced when no category is selected or it is "favorites".
            if (selected != null && selected != "favorites") {
                model.collapsedCategories.add(selected)
                model.liveRepository.syncStreamsByCategory(selected)
            }
        }
    } catch (e: Exception) {
        // Sync errors are ignored
    }
}
