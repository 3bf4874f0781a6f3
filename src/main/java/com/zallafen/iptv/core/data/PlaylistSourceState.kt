package com.zallafen.iptv.core.data

import unnamed.PortalPlaylistRef

/** One snapshot of the device's playlist collection; isEmpty tells an empty collection from one whose documents were all dropped. */
data class PlaylistSourceState(val playlists: List<PortalPlaylistRef>?, val isEmpty: Boolean) {
    var hasFetchedPlaylists = false
}
