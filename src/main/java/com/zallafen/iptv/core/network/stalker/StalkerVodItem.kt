/*
 * Holds one video-on-demand entry from a Stalker response; every field is nullable and defaults to
 * null, so any subset may be given.
 */
package com.zallafen.iptv.core.network.stalker

data class StalkerVodItem(
    val id: String? = null,
    val name: String? = null,
    val o_name: String? = null,
    val cmd: String? = null,
    val screenshot_uri: String? = null,
    val season_number: Int? = null,
    val season: Int? = null,
    val category_name: String? = null,
    val cover_big: String? = null,
    val series: List<Int>? = null
)
