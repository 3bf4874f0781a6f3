/*
 * Stores a provider choice in the view model's preferences, setting the loading mode before the
 * active playlist id.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.PlaylistsViewModel

class PlaylistSelectBlock(
    private val viewModel: PlaylistsViewModel,
    private val providerId: String,
    private val expectedSourceId: String?
) {
    suspend fun run() {
        val p = viewModel.userPreferences
        // A per-provider override beats expectedSourceId; if both are null, the stored loading
        // mode stays unchanged.
        val loadingMode = p.getLoadingModeOverride(providerId)
            ?: expectedSourceId
        loadingMode?.let { p.setContentLoadingMode(it) }
        // Persist the selected provider in the preferences store.
        p.setActivePlaylistId(providerId)
    }
}
