package com.zallafen.iptv.core.model

/**
 * episodes maps each season, by its key in the panel's answer, to its episodes in order.
 */
data class SeriesInfo(
    val details: SeriesDetails,
    val episodes: Map<String, List<Episode>>
)
