package unnamed

/** A playlist as the playlists screen lists it: type is its activation mode, preferredName its loading mode. */
data class SavedPlaylist(val id: String, val friendlyName: String, val preferredName: String, val type: String)
