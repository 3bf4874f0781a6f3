package com.zallafen.iptv.core.model

/**
 * id is the stream id of the episode's /series/ URL; stalkerCmd is null outside Stalker portals.
 */
data class Episode(
    val id: Int,
    val episodeNum: Int,
    val title: String,
    val containerExtension: String,
    val duration: String?,
    val seasonNumber: Int,
    val plot: String?,
    val releaseDate: String?,
    val thumbnail: String?,
    val stalkerCmd: String? = null
)
