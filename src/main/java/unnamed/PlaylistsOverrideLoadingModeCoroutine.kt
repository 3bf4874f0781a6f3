/*
 * Saves a per-playlist loading-mode override, applies the same mode as the current content loading
 * mode, then marks the playlist active, with both writes on the I/O dispatcher.
 */
package unnamed

import com.zallafen.iptv.feature.live.impl.PlaylistsViewModel
import kotlinx.coroutines.withContext

suspend fun overrideLoadingMode(viewModel: PlaylistsViewModel, playlistId: String, loadingMode: String) {
                withContext(viewModel.userPreferences.ioDispatcher) {
                    viewModel.userPreferences.setLoadingModeOverride(playlistId, loadingMode)
                }
                // Runs on the caller's context, between the two writes, so the mode is applied
                // before the playlist becomes active.
                viewModel.userPreferences.setContentLoadingMode(loadingMode)
                withContext(viewModel.userPreferences.ioDispatcher) {
                    viewModel.userPreferences.setActivePlaylistId(playlistId)
                }
            }
