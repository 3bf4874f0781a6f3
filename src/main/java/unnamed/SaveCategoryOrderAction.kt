package unnamed

import com.zallafen.iptv.feature.live.impl.LiveViewModel

/**
 * Acción para guardar el orden de las categorías de TV en directo
 */
internal suspend fun LiveViewModel.saveCategoryOrder(order: List<String>) {
    // Passes the list unchanged under the "live" key.
    userPreferences.setCategoryOrder("live", order)
}
