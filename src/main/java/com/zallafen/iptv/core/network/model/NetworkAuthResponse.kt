/*
 * Gson-mapped login reply holding nested user and server info, plus error and message strings, all
 * nullable.
 */
package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

data class NetworkAuthResponse(
    @SerializedName("user_info") val userInfo: NetworkUserInfo?,
    @SerializedName("server_info") val serverInfo: NetworkServerInfo?,
    @SerializedName("error") val error: String?,
    @SerializedName("message") val message: String?
)
