package unnamed

import com.zallafen.iptv.feature.live.impl.LiveViewModel

private suspend fun syncDataAction(model: LiveViewModel) {
    // If loading categories fails, the stream step is skipped entirely.
    try {
        model.streamDao.syncCategories()
    } catch (e: Exception) {
        return
    }

    try {
        if (model.categoryFilter == "all") {
            model.streamDao.syncStreams()
        } else {
            // Only the selected category stays collapsed. No selection or favorites leaves the set
            // empty.
            model.collapsedCategories.clear()
            val selected = model.selectedCategory.value
            if (selected != null && selected != "favorites") {
                model.collapsedCategories.add(selected)
                model.streamDao.syncStreamsByCategory(selected)
            }
        }
    } catch (e: Exception) {
        // Sync errors are ignored
    }
}
