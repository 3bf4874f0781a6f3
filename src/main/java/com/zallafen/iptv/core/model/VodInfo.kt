/*
 * Pairs a stream's playback details with optional extra details; tmdbInfo may be null.
 */
package com.zallafen.iptv.core.model

data class VodInfo(
    val streamId: Int,
    val name: String,
    val containerExtension: String,
    val coverUrl: String,
    val tmdbInfo: TmdbInfo?
)
