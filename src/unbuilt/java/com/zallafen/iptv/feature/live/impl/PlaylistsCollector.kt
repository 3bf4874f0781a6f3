/*
 * Publishes each emitted playlist list to the view model with lastRefresh filled from the cached
 * refreshTimes map, then starts loading any times still missing from that map.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.PortalPlaylistRef

internal class PlaylistsCollector<T>(
    private val viewModel: PlaylistsViewModel
) : FlowCollector<List<PortalPlaylistRef>> {

    override suspend fun emit(value: List<PortalPlaylistRef>) {
        viewModel.mutablePlaylists.value = value.map { playlist ->
            // Usa la marca de tiempo conocida, o -1 si aún no existe
            playlist.copy(lastRefresh = viewModel.refreshTimes.value[playlist.id] ?: -1L)
        }
        // Each playlist with no cached time gets its own coroutine on the IO dispatcher in
        // viewModelScope, so these loads outlive this emit call and end only with that scope.
        value.forEach { playlist ->
            if (!viewModel.refreshTimes.value.containsKey(playlist.id)) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loadRefreshTime(playlist)
                }
            }
        }
    }
}
