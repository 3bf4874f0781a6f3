package unnamed

/** The player engine chosen in the settings ("vlc" or else ExoPlayer); playback itself runs on ExoPlayer. */
enum class EngineType { EXO_PLAYER, VLC }
