/*
 * Wraps an optional list of video entries with an optional total count.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerVodJs(
    val total_items: Int? = null,
    val data: List<StalkerVodItem>? = null
)
