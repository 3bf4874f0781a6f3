package com.zallafen.iptv.core.network.stalker

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The Stalker portal calls, each on the endpoint (portal.php or server/load.php) that
 * StalkerAuthEngine found, with the MAC cookie and the handshake's bearer token.
 */
interface StalkerApiService {

    /** url carries the whole handshake query. */
    @GET
    suspend fun handshakeRaw(@Url url: String, @Header("Cookie") cookie: String): ResponseBody

    @GET
    suspend fun getProfile(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "stb",
        @Query("action") action: String = "get_profile",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerProfileResp

    @GET
    suspend fun getAccountInfo(
        @Url url: String,
        @Header("Cookie") macCookie: String,
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "account_info",
        @Query("action") action: String = "get_main_info",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerAccountInfoResp

    @GET
    suspend fun getItvGenres(
        @Url url: String,
        @Header("Cookie") macCookie: String,
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "itv",
        @Query("action") action: String = "get_genres",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerGenresResp

    @GET
    suspend fun getItvOrderedList(
        @Url url: String,
        @Header("Cookie") macCookie: String,
        @Header("Authorization") authorization: String,
        @Query("genre") genre: String,
        @Query("p") page: Int,
        @Query("type") type: String = "itv",
        @Query("action") action: String = "get_ordered_list",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerChannelsResp

    /** The VOD categories, or with type "series" the series categories. */
    @GET
    suspend fun getVodCategories(
        @Url url: String,
        @Header("Cookie") macCookie: String,
        @Header("Authorization") authorization: String,
        @Query("type") type: String = "vod",
        @Query("action") action: String = "get_categories",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerGenresResp

    /** Page p (from 1) of a VOD category ("*" for all), or with type "series" of a series genre. */
    @GET
    suspend fun getVodOrderedList(
        @Url url: String,
        @Header("Cookie") macCookie: String,
        @Header("Authorization") authorization: String,
        @Query("category") category: String? = null,
        @Query("p") p: Int,
        @Query("type") type: String = "vod",
        @Query("genre") genre: String? = null,
        @Query("action") action: String = "get_ordered_list",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerVodResp

    /** type "itv" or "vod"; series is the episode number of a series cmd. */
    @GET
    suspend fun createLink(
        @Url url: String,
        @Header("Cookie") cookie: String,
        @Header("Authorization") authHeader: String,
        @Query("type") type: String,
        @Query("cmd") cmd: String,
        @Query("series") series: String? = null,
        @Query("action") action: String = "create_link",
        @Query("JsHttpRequest") jsHttpRequest: String = "1-xml",
    ): StalkerCreateLinkResp
}
