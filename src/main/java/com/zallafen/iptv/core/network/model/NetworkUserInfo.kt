package com.zallafen.iptv.core.network.model

import com.google.gson.annotations.SerializedName

/**
 * exp_date is unix seconds as text, or null; auth is 0 when the panel refused the credentials.
 */
data class NetworkUserInfo(
    @SerializedName("auth") val auth: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("exp_date") val expDate: String?
)
