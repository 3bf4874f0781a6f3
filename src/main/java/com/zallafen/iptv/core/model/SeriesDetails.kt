package com.zallafen.iptv.core.model

/**
 * Plain text as the panel gives it; backdrop and cover are image URLs, cast a comma list of names.
 */
data class SeriesDetails(
    val name: String,
    val cover: String,
    val backdrop: String,
    val cast: String
)
