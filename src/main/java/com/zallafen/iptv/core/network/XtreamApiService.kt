package com.zallafen.iptv.core.network

import com.zallafen.iptv.core.network.model.NetworkActivationResponse
import com.zallafen.iptv.core.network.model.NetworkAuthResponse
import com.zallafen.iptv.core.network.model.NetworkCategory
import com.zallafen.iptv.core.network.model.NetworkLiveStream
import com.zallafen.iptv.core.network.model.NetworkSeries
import com.zallafen.iptv.core.network.model.NetworkSeriesInfo
import com.zallafen.iptv.core.network.model.NetworkVodInfo
import com.zallafen.iptv.core.network.model.NetworkVodStream
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

/**
 * The Xtream Codes player_api.php calls. AuthInterceptor adds the session's username, password,
 * mac and appname; DomainFailoverInterceptor sends each call to the session's server or the
 * current domain.
 */
interface XtreamApiService {

    /** No action: the panel answers with user_info and server_info. */
    @GET("player_api.php")
    suspend fun authenticate(@QueryMap params: Map<String, String>): NetworkAuthResponse

    /** The account of an activation code; AuthInterceptor adds only appname to this call. */
    @GET("player_api.php")
    suspend fun getActiveCodePass(@Query("action") action: String, @Query("code") code: String, @Query("key") key: String): NetworkActivationResponse

    @GET("player_api.php")
    suspend fun getLiveCategories(@Query("action") action: String): List<NetworkCategory>

    @GET("player_api.php")
    suspend fun getLiveStreams(@Query("action") action: String, @Query("category_id") categoryId: String?): List<NetworkLiveStream>

    /** The whole get_live_streams answer, read as a stream by LiveStreamsSyncJob. */
    @Streaming
    @GET("player_api.php")
    suspend fun getLiveStreamsRaw(@Query("action") action: String): ResponseBody

    @GET("player_api.php")
    suspend fun getVodCategories(@Query("action") action: String): List<NetworkCategory>

    /** A null categoryId lists every movie. */
    @GET("player_api.php")
    suspend fun getVodStreams(@Query("action") action: String, @Query("category_id") categoryId: String?): List<NetworkVodStream>

    @GET("player_api.php")
    suspend fun getVodLatest(@Query("action") action: String): List<NetworkVodStream>

    @GET("player_api.php")
    suspend fun getVodInfo(@Query("action") action: String, @Query("vod_id") vodId: Int): NetworkVodInfo

    @GET("player_api.php")
    suspend fun getSeriesCategories(@Query("action") action: String): List<NetworkCategory>

    /** A null categoryId lists every series. */
    @GET("player_api.php")
    suspend fun getSeries(@Query("action") action: String, @Query("category_id") categoryId: String?): List<NetworkSeries>

    @GET("player_api.php")
    suspend fun getSeriesInfo(@Query("action") action: String, @Query("series_id") seriesId: Int): NetworkSeriesInfo
}
