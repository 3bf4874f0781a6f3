package unnamed

import com.zallafen.iptv.feature.vod.impl.VodViewModel

class CategoryUnlocker(
    private val viewModel: VodViewModel,
    private val categoryId: String
) {
    suspend fun unlockCategory() {
        // Scoped to "vod"; suspends until unlockCategory returns.
        viewModel.userPreferences.unlockCategory("vod", categoryId)
    }
}
