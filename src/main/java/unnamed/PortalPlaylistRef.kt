package unnamed

import com.zallafen.iptv.feature.live.impl.SourceAuthMode
import com.zallafen.iptv.feature.live.impl.SourcePlaylistType

/** A playlist of users/{deviceId}/playlist as PlaylistsViewModel reads it. */
data class PortalPlaylistRef(
    val id: String,
    val name: String,
    val playlistType: SourcePlaylistType,
    val playlistHttpLink: String,
    val authMode: SourceAuthMode,
    val lastUpdated: Long?
)
