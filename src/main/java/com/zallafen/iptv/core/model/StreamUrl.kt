package com.zallafen.iptv.core.model

/**
 * A playable URL with the kind of stream it plays.
 */
data class StreamUrl(
    val url: String,
    val streamType: StreamType
)
