/*
 * Saves the given category order for "vod" through user preferences.
 */
package unnamed

import com.zallafen.iptv.feature.vod.impl.VodViewModel

// userPreferences.setCategoryOrder es suspend fun
suspend fun VodViewModel.saveCategoryOrder(newOrder: List<String>) {
    userPreferences.setCategoryOrder("vod", newOrder)
}
