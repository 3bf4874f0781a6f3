package com.zallafen.iptv.core.model

/**
 * stalkerCmd is the portal command of a Stalker channel, null for Xtream channels.
 */
data class LiveStream(
    val id: Int,
    val name: String,
    val streamIcon: String,
    val epgChannelId: String,
    val categoryId: String,
    val isAdult: Boolean,
    val tvArchive: Boolean,
    val stalkerCmd: String?
)
