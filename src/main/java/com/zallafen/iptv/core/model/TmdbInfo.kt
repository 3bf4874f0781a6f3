/*
 * Immutable value holding a title's descriptive details, with every field kept as text, including
 * rating and duration.
 */
package com.zallafen.iptv.core.model

data class TmdbInfo(
    val backdrop: String,
    val coverImage: String,
    val cast: String,
    val director: String,
    val genre: String,
    val plot: String,
    val duration: String,
    val releaseDate: String,
    val rating: String,
    val youtubeTrailer: String
)
