package com.zallafen.iptv.core.network

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * TMDB's person search, for the cast photos of the detail screens (images under
 * image.tmdb.org/t/p/w185 + profile_path).
 */
interface TmdbApiService {

    @GET("search/person")
    suspend fun searchPerson(@Query("api_key") apiKey: String, @Query("query") query: String): TmdbPersonSearch
}

data class TmdbPersonSearch(
    @SerializedName("results") val results: List<TmdbPerson>
)

/**
 * profile_path is null for people without a photo.
 */
data class TmdbPerson(
    @SerializedName("profile_path") val profilePath: String?
)
