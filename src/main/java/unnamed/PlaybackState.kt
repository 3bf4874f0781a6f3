package unnamed

/** What the player is doing, as StreamPlayer reports it and the player view models wait on it. */
sealed class PlaybackState {
    data object Idle : PlaybackState()
    data object Loading : PlaybackState()
    data object Buffering : PlaybackState()
    data object Ready : PlaybackState()
    data object Playing : PlaybackState()
    data object Paused : PlaybackState()
    data class PlaybackError(val message: String) : PlaybackState()
}
