/*
 * Gson fills these classes from the get_vod_info answer by their SerializedName keys. Every
 * property is nullable, so a key the panel leaves out stays null. NetworkVodDetails reads both the
 * releasedate and release_date keys, so a caller can take whichever one the panel filled.
 */
package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * The get_vod_info answer: movie_data is the movie's stream record, info its details.
 */
data class NetworkVodInfo(
    @SerializedName("info") val info: NetworkVodDetails?,
    @SerializedName("movie_data") val movieData: NetworkMovieData?
)

/**
 * The movie's own stream record within the answer. Any of its four keys may be absent, and then
 * that property stays null.
 */
data class NetworkMovieData(
    @SerializedName("stream_id") val streamId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("container_extension") val containerExtension: String?,
    @SerializedName("stream_icon") val streamIcon: String?
)

/**
 * backdrop_path is a string or a list of strings, as panels differ.
 */
data class NetworkVodDetails(
    @SerializedName("name") val name: String?,
    @SerializedName("movie_image") val movieImage: String?,
    @SerializedName("cover_big") val coverBig: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("backdrop_path") val backdrop: Any?,
    @SerializedName("cast") val cast: String?,
    @SerializedName("director") val director: String?,
    @SerializedName("genre") val genre: String?,
    @SerializedName("plot") val plot: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("releasedate") val releaseDate: String?,
    @SerializedName("release_date") val releaseDateAlt: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("youtube_trailer") val youtubeTrailer: String?
)
